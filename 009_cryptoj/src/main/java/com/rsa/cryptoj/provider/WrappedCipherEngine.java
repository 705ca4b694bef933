package com.rsa.cryptoj.provider;

/**
 * A password-based cipher, made by CipherEngineFactory.createWrappedCipher (for its caller
 * PbeCipherEngine): BasicCipherEngine with PKCS #5 padding, whose
 * key and IV a password-based derivation (PbeEngine2) makes with the digest from the password the
 * key object holds, at each init. Its parameters are the derivation's: the iteration count and key
 * size (setKeySizes, getKeySizes) and the salt (appendBuffer, getState). The key size, which PbeCipherEngine
 * gives RC2 alone (64 bits), is also the effective key size of RC2's core.
 */
final class WrappedCipherEngine extends BasicCipherEngine {
    private CipherEngine7 digest;
    private PbeEngine2 derivation;

    WrappedCipherEngine(CipherEngine7 digest, BlockCipherCore core, BlockCipherEngine mode, PbeEngine2 derivation) {
        super(core, mode, new SecureRandomSourceImpl());
        this.digest = digest;
        this.derivation = derivation;
    }

    public void decryptInit(BigNumber key, ValueBuffer random) {
        derivation.derive(digest, mode, core.getBlockSize(), key);
        super.decryptInit(key, random);
    }

    public void encryptInit(BigNumber key, ValueBuffer random) {
        derivation.derive(digest, mode, core.getBlockSize(), key);
        super.encryptInit(key, random);
    }

    public void setKeySizes(int[] params) {
        derivation.setParameters(params);
        if (params.length > 1) {
            core.process(new int[] { params[1] });
        }
    }

    public int[] getKeySizes() {
        return derivation.getParameters();
    }

    public void appendBuffer(byte[] salt, int offset, int length) {
        derivation.setSalt(salt, offset, length);
    }

    public byte[] getState() {
        return derivation.getSalt();
    }

    public String getTransformation() {
        return "PBE/" + digest.getName() + "/" + super.getTransformation();
    }

    public void reset() {
        super.reset();
        ArrayWiper.wipe(derivation);
    }

    public Object clone() {
        WrappedCipherEngine copy = (WrappedCipherEngine) super.clone();
        copy.digest = (CipherEngine7) digest.clone();
        copy.derivation = (PbeEngine2) derivation.clone();
        return copy;
    }
}
