package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.engines.DESEngine;

/**
 * The DES engine DesXEngine runs inside DESX (the base of DesEngine; its rounds are handed on to
 * BouncyCastle's DESEngine). The context its wrapper hands in is not used: the core is checked
 * where its DESX engine is made.
 */
class DesCipherBase extends BcBlockCipherCore {
    DesCipherBase(FipsContext context) {
        super(new DESEngine(), AlgorithmId3.DES, 2L, CipherAlgorithm.DES);
    }
}
