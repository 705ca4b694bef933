/*
 * Binds CipherEngineBase to the shared source returned by DefaultRandom.getDefault(), supplied at
 * construction.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.CipherEngineBase;
import com.rsa.cryptoj.provider.DefaultRandom;

public class DefaultCipherEngine2 extends CipherEngineBase
{
    public DefaultCipherEngine2()
    {
        super(DefaultRandom.getDefault());
    }
}
