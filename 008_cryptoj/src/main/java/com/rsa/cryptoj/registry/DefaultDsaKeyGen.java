/*
 * Binds DefaultWrapCipher to ClassLiterals.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultDsaKeyGen extends DefaultWrapCipher {
    public DefaultDsaKeyGen() { super(ClassLiterals.ENGINE); }
}
