/*
 * Adapts BouncyCastle's DESedeEngine through BcBlockCipherCore, with triple-DES as its one key
 * type.
 */
package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.engines.DESedeEngine;

/** The 3DES core (ImplFactory.FOURTH): BouncyCastle's DESedeEngine. */
final class CipherCoreThree extends BcBlockCipherCore {
    CipherCoreThree() {
        super(new DESedeEngine(), AlgorithmId3.DES_EDE, 1L, CipherAlgorithm.TRIPLE_DES);
    }
}
