/*
 * KeyType2 variant whose key factory and key pair generator both resolve to
 * KeyFactoryLoader.SECONDARY, with parameters from SECONDARY_PARAMETERS.
 */
package com.rsa.cryptoj.provider;

final class SecondaryCipherMode extends KeyType2
{
    SecondaryCipherMode(final String s) {
        super(s);
    }
    
    KeyFactoryLoader getKeyFactory() {
        return KeyFactoryLoader.SECONDARY;
    }
    
    KeyFactoryLoader getKeyPairGenerator() {
        return KeyFactoryLoader.SECONDARY;
    }
    
    KeyFactoryLoader getParamGenerator() {
        return KeyFactoryLoader.SECONDARY_PARAMETERS;
    }
}
