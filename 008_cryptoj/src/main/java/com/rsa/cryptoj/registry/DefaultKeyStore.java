/*
 * Binds the key-store base to ClassRefs.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyStore extends AbstractKeyStore {
    public DefaultKeyStore() { super(ClassRefs.ENGINE); }
}
