/*
 * Public MAC implementation configured by passing ClassRefs3.DEFAULT to MacImplBase.
 */
package com.rsa.cryptoj.registry;

public class DefaultMacImpl extends MacImplBase {

    public DefaultMacImpl() {
        super(ClassRefs3.DEFAULT);
    }
}
