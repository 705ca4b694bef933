package com.rsa.cryptoj.provider;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * A block cipher core whose rounds are handed on to a BouncyCastle engine: the base of
 * CipherCoreOne (AES), CipherCoreTwo (DES), CipherCoreThree (DESede) and DesCipherBase. setKey keys
 * the engine for encryption and validateKey for decryption; update and doFinal run one block in the
 * keyed direction, as DesXEngine runs its inner DES engine.
 */
abstract class BcBlockCipherCore extends AbstractKeyBase implements BlockCipherCore {
    private final BlockCipher engine;
    private final AlgorithmBase algorithm;
    private final AlgorithmBase[] keyTypes;
    private final long capabilities;

    BcBlockCipherCore(BlockCipher engine, AlgorithmBase algorithm, long capabilities, AlgorithmBase... keyTypes) {
        this.engine = engine;
        this.algorithm = algorithm;
        this.capabilities = capabilities;
        this.keyTypes = keyTypes;
    }

    public AlgorithmBase getAlgorithm() {
        return algorithm;
    }

    public long getCapabilities() {
        return capabilities;
    }

    public int getBlockSize() {
        return engine.getBlockSize();
    }

    public void setKey(BigNumber key) {
        keyEngine(key, true);
    }

    public void validateKey(BigNumber key) {
        keyEngine(key, false);
    }

    private void keyEngine(BigNumber key, boolean encrypt) {
        if (key == null || !java.util.Arrays.asList(keyTypes).contains(key.getKeyType())) {
            throw new KeyInvalidException("Invalid key type.");
        }
        byte[] bytes = key.encodeString("Clear");
        try {
            engine.init(encrypt, new KeyParameter(bytes));
        } catch (IllegalArgumentException e) {
            throw new KeyInvalidException("Invalid key length.");
        } finally {
            ArrayWiper.wipe(bytes);
        }
    }

    public void init(byte[] iv, int offset, int length, BlockCipherEngine mode, SecureRandomSource padding) {
        mode.signUpdate(iv, offset, length);
    }

    public byte[] process(byte[] iv) {
        return iv;
    }

    public int update(byte[] in, int inOff, byte[] out, int outOff) {
        return engine.processBlock(in, inOff, out, outOff);
    }

    public int doFinal(byte[] in, int inOff, byte[] out, int outOff) {
        return engine.processBlock(in, inOff, out, outOff);
    }

    public void reset() {
        engine.reset();
    }
}
