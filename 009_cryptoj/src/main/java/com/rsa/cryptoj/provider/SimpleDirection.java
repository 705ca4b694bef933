package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.BlockCipher;

/**
 * ECB (made by ModeEngineFactory.PROVIDER_ENGINE_A): each block through
 * the core alone, with no IV.
 */
final class SimpleDirection extends ChainedDirection {
    public AlgorithmBase getAlgorithmId() {
        return CipherModeType.ECB;
    }

    BlockCipher newMode(BlockCipher core) {
        return core;
    }

    public int getOutputSize(int blockSize) {
        return 0;
    }

    public void signUpdate(byte[] buf, int offset, int length) {
    }
}
