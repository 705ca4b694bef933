package com.rsa.cryptoj.registry;

public class DefaultSecretGenerator extends RsaKeyFactory {
    /**
     * Binds RsaKeyFactory to ClassRefs3.ENGINE and adds no behaviour.
     */
    public DefaultSecretGenerator() { super(ClassRefs3.ENGINE); }
}
