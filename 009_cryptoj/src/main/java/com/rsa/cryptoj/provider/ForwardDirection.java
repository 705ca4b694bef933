package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.modes.OFBBlockCipher;

/**
 * OFB (the tree lacks this mode, made by ModeEngineFactory.QN_OF_FACTORY): BouncyCastle's
 * OFBBlockCipher over the tree's core.
 */
final class ForwardDirection extends ChainedDirection {
    public AlgorithmBase getAlgorithmId() {
        return CipherModeType.OFB;
    }

    BlockCipher newMode(BlockCipher core) {
        return new OFBBlockCipher(core, core.getBlockSize() * 8);
    }

    boolean forwardOnly() {
        return true;
    }
}
