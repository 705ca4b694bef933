/*
 * Fixes the first DrbgBase2 constructor argument at 128 and forwards the context and optional seed
 * material. With no arguments it uses DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

import java.security.spec.AlgorithmParameterSpec;

public class DefaultBlockCipher2
    extends DrbgBase2
{
    private static final int keySize = 128;

    public DefaultBlockCipher2() {
        this(DefaultRandom.getDefault());
    }

    public DefaultBlockCipher2(FipsContext provider) {
        super(keySize, provider);
    }

    public DefaultBlockCipher2(FipsContext provider, AlgorithmParameterSpec seedMaterial) {
        super(keySize, provider, seedMaterial);
    }
}
