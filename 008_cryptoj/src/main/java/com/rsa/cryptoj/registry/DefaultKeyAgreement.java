/*
 * Binds the key-agreement base to ClassRefs.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyAgreement extends AbstractKeyAgreement {
    public DefaultKeyAgreement() { super(ClassRefs.ENGINE); }
}
