/*
 * KeyType2 variant whose key factory and key pair generator both resolve to
 * KeyFactoryLoader.PRIMARY, with parameters from PRIMARY_PARAMETERS.
 */
package com.rsa.cryptoj.provider;

final class PrimaryCipherMode extends KeyType2
{
    PrimaryCipherMode(final String s) {
        super(s);
    }
    
    KeyFactoryLoader getKeyFactory() {
        return KeyFactoryLoader.PRIMARY;
    }
    
    KeyFactoryLoader getKeyPairGenerator() {
        return KeyFactoryLoader.PRIMARY;
    }
    
    KeyFactoryLoader getParamGenerator() {
        return KeyFactoryLoader.PRIMARY_PARAMETERS;
    }
}
