/*
 * Creates an EC private key loaded from env; when ByteUtil.isJava15() is true it comes from
 * FactoryWrapper over a LazyClassReference instead of EcPrivateKeyImpl.
 */
package com.rsa.cryptoj.provider;

final class EcPrivateKeyFactory extends AsymmetricFactory {

    public PrivateKeyBase createKey(CipherMarker env) {
        PrivateKeyBase key;

        if (ByteUtil.isJava15())
            key = (PrivateKeyBase) FactoryWrapper
                    .wrap(new LazyClassReference(this));
        else
            key = new EcPrivateKeyImpl();
        
        key.setKey(env);
        return key;
    }

}
