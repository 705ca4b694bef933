package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.modes.CFBBlockCipher;

/**
 * CFB with full-block feedback (the tree lacks this mode, made by
 * ModeEngineFactory.PROVIDER_ENGINE_B): BouncyCastle's CFBBlockCipher over the tree's core.
 */
final class AlternateDirection extends ChainedDirection {
    public AlgorithmBase getAlgorithmId() {
        return CipherModeType.CFB;
    }

    BlockCipher newMode(BlockCipher core) {
        return new CFBBlockCipher(core, core.getBlockSize() * 8);
    }

    boolean forwardOnly() {
        return true;
    }
}
