package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.engines.DESEngine;

/**
 * The DES core (ImplFactory.THIRD): BouncyCastle's DESEngine, approved outside FIPS 140 mode only,
 * as the DES key.
 */
final class CipherCoreTwo extends BcBlockCipherCore {
    CipherCoreTwo() {
        super(new DESEngine(), AlgorithmId3.DES, 2L, CipherAlgorithm.DES);
    }
}
