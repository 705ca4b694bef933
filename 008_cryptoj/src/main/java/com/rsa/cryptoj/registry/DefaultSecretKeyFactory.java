package com.rsa.cryptoj.registry;

/**
 * Secret key factory whose behaviour comes from SecretKeyFactoryBase with ClassRefs4.DEFAULT.
 */
public class DefaultSecretKeyFactory extends SecretKeyFactoryBase {

    public DefaultSecretKeyFactory() {
        super(ClassRefs4.DEFAULT);
    }
}
