/*
 * No-argument KeyStoreBase, bound to the shared AlgorithmId2.INSTANCE.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyStore extends KeyStoreBase
{
    public DefaultKeyStore()
    {
        super(AlgorithmId2.INSTANCE);
    }

}
