/*
 * Adapts BouncyCastle's AESEngine through BcBlockCipherCore, with the AES key types it lists.
 */
package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.engines.AESEngine;

/** The AES core (ImplFactory.SECOND): BouncyCastle's AESEngine. */
final class CipherCoreOne extends BcBlockCipherCore {
    CipherCoreOne() {
        super(new AESEngine(), AlgorithmId3.DEFAULT, 1L, CipherAlgorithm.AES, CipherAlgorithm.AES128,
                CipherAlgorithm.AES192, CipherAlgorithm.AES256);
    }
}
