package com.rsa.cryptoj.provider;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * MAC states over a digest engine of the tree (the tree lacks this class and the state it makes;
 * written from JarIntegrityChecker): getKey gives an empty key to fill with appendBytes,
 * initEncrypt keys the state, update and doFinal compute the MAC. The tree's own HMAC engine
 * (HmacEngine) rests on key classes the build does not hold yet, so the HMAC construction
 * (RFC 2104) is handed on to BouncyCastle's HMac, run over the given digest engine.
 */
final class CipherStateFactory {

    private CipherStateFactory() {
    }

    static CipherState create(KeyedEngineFactory mac, CipherEngine7 digest) {
        return new HmacState(mac.getAlgorithm(), digest);
    }

    /** HMAC keyed by a RawKey; the members of a cipher state that a MAC lacks are refused. */
    private static final class HmacState implements CipherState {

        private final String algorithm;
        private CipherEngine7 digest;
        private HMac hmac;

        HmacState(String algorithm, CipherEngine7 digest) {
            this.algorithm = algorithm;
            this.digest = digest;
        }

        public BigNumber getKey() {
            return new RawKey();
        }

        public void initEncrypt(BigNumber key, ValueBuffer random) {
            hmac = new HMac(new DigestView(digest));
            hmac.init(new KeyParameter(key.getBytes()));
        }

        public void update(byte[] data, int offset, int length) {
            checkInitialized();
            hmac.update(data, offset, length);
        }

        /** The MAC of the data since init or the last doFinal; the state stays keyed. */
        public byte[] doFinal() {
            checkInitialized();
            byte[] mac = new byte[hmac.getMacSize()];
            hmac.doFinal(mac, 0);
            return mac;
        }

        public void reset() {
            if (hmac != null) {
                hmac.reset();
            }
        }

        public boolean isInitialized() {
            return hmac != null;
        }

        public String getAlgorithmName() {
            return algorithm + "/" + digest.getName();
        }

        public int getBlockSize() {
            return digest.getKeyLength();
        }

        public ImplementationType getMode() {
            return ImplementationType.JAVA;
        }

        public ImplementationType[] getModes() {
            return new ImplementationType[] { ImplementationType.JAVA };
        }

        public Object clone() {
            throw new UnsupportedOperationException("An HMAC state is not copied");
        }

        private void checkInitialized() {
            if (hmac == null) {
                throw new ProviderException2("Object not initialized.");
            }
        }

        public int[] getKeySizes() { throw notForMac(); }
        public byte[] getIv() { throw notForMac(); }
        public String getModeName() { throw notForMac(); }
        public void restartEncrypt() { throw notForMac(); }
        public int setIv(byte[] iv, int offset) { throw notForMac(); }
        public void initDecrypt(BigNumber key, ValueBuffer random) { throw notForMac(); }
        public void finish() { throw notForMac(); }
        public void updateData(byte[] data, int offset, int length) { throw notForMac(); }
        public boolean verifyUpdate(byte[] data, int offset, int length) { throw notForMac(); }
        public void setEncoded(byte[] data, int offset) { throw notForMac(); }
    }

    /** A digest engine of the tree seen as a BouncyCastle digest, for HMac. */
    private static final class DigestView implements ExtendedDigest {

        private final CipherEngine7 engine;

        DigestView(CipherEngine7 engine) {
            this.engine = engine;
            engine.reset7();
        }

        public String getAlgorithmName() {
            return engine.getName();
        }

        public int getDigestSize() {
            return engine.getKeyLength();
        }

        public int getByteLength() {
            return engine.getBlockSize();
        }

        public void update(byte in) {
            engine.update(new byte[] { in }, 0, 1);
        }

        public void update(byte[] in, int offset, int length) {
            engine.update(in, offset, length);
        }

        public int doFinal(byte[] out, int offset) {
            int length = engine.doFinal(out, offset);
            engine.reset7();
            return length;
        }

        public void reset() {
            engine.reset7();
        }
    }

    /** Raw key bytes, filled with appendBytes; the members of a number that a raw key lacks are refused. */
    private static final class RawKey implements BigNumber {

        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public void appendBytes(byte[] data, int offset, int length) {
            bytes.write(data, offset, length);
        }

        public byte[] getBytes() {
            return bytes.toByteArray();
        }

        public byte[] toBytes() {
            return getBytes();
        }

        public void setBytes(byte[] data, int offset, int length) {
            bytes.reset();
            appendBytes(data, offset, length);
        }

        public boolean equalsBytes(byte[] data) {
            return java.util.Arrays.equals(getBytes(), data);
        }

        public int getLength() {
            return bytes.size();
        }

        public int getBitLength() {
            return 8 * bytes.size();
        }

        public void clearValue() {
            bytes.reset();
        }

        public void process(int[] words) {
            if (words != null && words.length != 0) {
                throw new SecurityParamException("Incorrect number of parameters: expected none.");
            }
        }

        public boolean hasFlag(int flag) {
            return flag == FLAG_DEFAULT;
        }

        public boolean isNegative() {
            return false;
        }

        public void setChars(char[] chars, int offset, int length) { throw notForMac(); }
        public char[] toChars() { throw notForMac(); }
        public void setFromString(String value, byte[] data, int offset, int length) { throw notForMac(); }
        public byte[] encodeString(String value) { throw notForMac(); }
        public byte[] getEncodedBytes() { throw notForMac(); }
        public void setWordsRandom(int[] words, ValueBuffer random) { throw notForMac(); }
        public void reverseWords() { throw notForMac(); }
        public int getWordAt(int index) { throw notForMac(); }
        public CipherEngine7 getRepresentation() { throw notForMac(); }
        public void setRepresentation(CipherEngine7 representation) { throw notForMac(); }
        public void setSink(PbeEngine2 sink) { throw notForMac(); }
        public PbeEngine2 getSink() { throw notForMac(); }
        public void setLength(int length) { throw notForMac(); }
    }

    private static UnsupportedOperationException notForMac() {
        return new UnsupportedOperationException("Not supported by the integrity MAC");
    }
}
