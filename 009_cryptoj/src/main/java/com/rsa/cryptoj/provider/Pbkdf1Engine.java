/*
 * Derives key bytes and, optionally, an IV from a password by hashing the password followed by the
 * salt, then rehashing the digest. The salt is kept in iv and the round count in iterationCount.
 * Both are set from outside, through setParameters and Pkcs5Codec.decodeBer, and both are
 * DER-encoded back out through Pkcs5Codec.encodeDer. derive needs a positive count and a non-null
 * salt, and reset clears both.
 */
package com.rsa.cryptoj.provider;

/**
 * Password-based key derivation that hashes password and salt, then rehashes the digest. The salt
 * is kept in iv.
 * Its members are PbeEngine2's and its sibling Pbe5KeyGenerator's (getAlgorithm2, encodeParameters,
 * deriveKeyAndIv, processBlock, deriveKey, deriveKeyFromPassword); its parameters' codec
 * PbeParameterEncoding is Pkcs5Codec, whose DER of count and salt Pbe5KeyGenerator's generateKey
 * also gives for any names; a mode's setIv is signUpdate.
 */
final class Pbkdf1Engine extends AbstractPbeParameters {
    int iterationCount;
    
    public AlgorithmBase getAlgorithmId() {
        return VariantBase.PBE;
    }
    
    /**
     * Accepts exactly one value, which must be positive. A null array or any other length is
     * rejected, and the count is stored before it is checked.
     */
    public void setParameters(int[] n) throws InvalidParamException {
        if (n == null) {
            throw new InvalidParamException("Incorrect number of parameters: expected one or two.");
        }
        if (n.length == 1) {
            this.iterationCount = n[0];
            if (this.iterationCount <= 0) {
                throw new InvalidParamException("Iteration count must be greater than 0.");
            }
        }
        else {
            throw new InvalidParamException("Incorrect number of parameters: expected one.");
        }
    }
    
    public int[] getParameters() {
        int[] array;
        (array = new int[1])[0] = this.iterationCount;
        return array;
    }
    
    public boolean requiresIv() {
        return false;
    }
    
    public void decodeParameters(final SecretKeyParameters secretKeyParameters, final BlockCipherEngine direction, final SecureRandomSource secureRandomSource, final byte[] array, final int n, final int n2) throws KeyFormatException {
        Pkcs5Codec.decodeBer(this, secretKeyParameters, array, n, n2);
    }
    
    byte[] getParameterContents() throws KeyFormatException {
        return Pkcs5Codec.encodeDer(this.iterationCount, this.iv);
    }
    
    public byte[] generateKey(final String s, final String s2) throws KeyFormatException {
        // Gives the same DER of count and salt as getParameterContents; both string arguments are
        // ignored.
        return Pkcs5Codec.encodeDer(this.iterationCount, this.iv);
    }
    
    /**
     * Puts the password bytes first and the salt after them. A 3-byte password with an 8-byte salt
     * gives 11 bytes.
     */
    private byte[] concatWithSalt(final byte[] array) {
        final byte[] array2 = new byte[this.iv.length + array.length];
        System.arraycopy(array, 0, array2, 0, array.length);
        System.arraycopy(this.iv, 0, array2, array.length, this.iv.length);
        return array2;
    }
    
    public void derive(final CipherEngine7 cipherEngine7, final BlockCipherEngine direction, final int n, final BigNumber bigNumber) throws ProviderException2, CryptoException3 {
        if (this.iterationCount <= 0) {
            throw new ProviderException2("Iteration count must be greater than 0.");
        }
        final char[] chars = bigNumber.toChars();
        byte[] bytes = new byte[0];
        if (chars != null && chars.length > 0) {
            bytes = new byte[chars.length];
            for (int i = 0; i < chars.length; ++i) {
                bytes[i] = (byte)chars[i];
            }
        }
        ArrayWiper.wipe(chars);
        final byte[] iterateHash = this.iterateHash(cipherEngine7, bytes);
        // Adds the derived digest to the key holder, then wipes the local copy.
        bigNumber.appendBytes(iterateHash, 0, iterateHash.length);
        ArrayWiper.wipe(iterateHash);
        // With no cipher direction, only key bytes are produced, and the password bytes are wiped
        // before returning.
        if (direction == null) {
            ArrayWiper.wipe(bytes);
            return;
        }
        // Hashes the same password bytes again and hands the result to signUpdate as the IV. A
        // CryptoException there becomes a ProviderException2.
        final byte[] iterateHash2 = this.iterateHash(cipherEngine7, bytes);
        ArrayWiper.wipe(bytes);
        try {
            direction.signUpdate(iterateHash2, 0, iterateHash2.length);
        }
        catch (CryptoException ab) {
            throw new ProviderException2("Could not set the IV.");
        }
    }
    
    // Hashes password||salt once, then rehashes the digest (iterationCount - 1) more times.
    private byte[] iterateHash(final CipherEngine7 cipherEngine7, final byte[] array) throws ProviderException2 {
        final byte[] concatWithSalt = this.concatWithSalt(array);
        // The output buffer is sized by getKeyLength(). Each later round hashes this buffer and
        // writes the new digest into it.
        final byte[] array2 = new byte[cipherEngine7.getKeyLength()];
        cipherEngine7.reset7();
        cipherEngine7.update(concatWithSalt, 0, concatWithSalt.length);
        cipherEngine7.doFinal(array2, 0);
        for (int i = this.iterationCount - 1; i > 0; --i) {
            cipherEngine7.reset7();
            cipherEngine7.update(array2, 0, array2.length);
            cipherEngine7.doFinal(array2, 0);
        }
        ArrayWiper.wipe(concatWithSalt);
        return array2;
    }
    
    public Object clone() {
        final Pbkdf1Engine pbkdf1Engine = (Pbkdf1Engine)super.clone();
        // Swaps the iv reference taken from super.clone() for the result of IntArrays.cloneOf.
        // reset wipes iv in place, so a shared array would be zeroed for both objects.
        pbkdf1Engine.iv = IntArrays.cloneOf(this.iv);
        return pbkdf1Engine;
    }
    
    public void reset() {
        super.reset();
        // Zeroes the salt before dropping the reference. The count becomes 0, so derive throws
        // until setParameters is called again.
        ArrayWiper.wipe(this.iv);
        this.iv = null;
        this.iterationCount = 0;
    }
}
