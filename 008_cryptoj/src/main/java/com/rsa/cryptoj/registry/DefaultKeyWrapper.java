/*
 * Binds the key-wrapper base to ClassRefs.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyWrapper extends AbstractKeyWrapper {
    public DefaultKeyWrapper() { super(ClassRefs.ENGINE); }
}
