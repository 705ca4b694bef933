/*
 * Binds the key-params base to ClassRefs4.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyParams extends AbstractKeyParams {
    public DefaultKeyParams() { super(ClassRefs4.ENGINE); }
}
