package com.rsa.cryptoj.provider;

/**
 * MAC states over a keyed MAC engine and a digest engine of the library (its callers are
 * MacSpiAdapter, TlsPrfKeyGenerator and JarIntegrityChecker): getKey gives an empty HMAC key to
 * fill with appendBytes, initEncrypt keys the engine (HmacEngine) with the digest, update and
 * doFinal compute the MAC, and reset starts the next MAC with the same key. The members of a cipher
 * state that a MAC lacks are refused.
 */
final class CipherStateFactory {

    private CipherStateFactory() {
    }

    static CipherState create(RsaKeyEngine macEngine, CipherEngine7 digest) {
        return new MacState(macEngine, digest);
    }

    private static final class MacState implements CipherState {

        private RsaKeyEngine engine;
        private CipherEngine7 digest;
        private boolean initialized;

        MacState(RsaKeyEngine engine, CipherEngine7 digest) {
            this.engine = engine;
            this.digest = digest;
        }

        public BigNumber getKey() {
            return new HmacSecretKey();
        }

        public void initEncrypt(BigNumber key, ValueBuffer random) {
            engine.initialize(digest, key, random);
            initialized = true;
        }

        public void update(byte[] data, int offset, int length) {
            checkInitialized();
            engine.update(data, offset, length);
        }

        /** The MAC of the data since init or the last reset. */
        public byte[] doFinal() {
            checkInitialized();
            byte[] mac = new byte[engine.getBlockSize()];
            engine.doFinal(mac, 0);
            return mac;
        }

        /** Starts the next MAC with the same key. */
        public void reset() {
            if (initialized) {
                engine.finish();
            }
        }

        public boolean isInitialized() {
            return initialized;
        }

        public String getAlgorithmName() {
            return engine.getName() + "/" + digest.getName();
        }

        public int getBlockSize() {
            return digest.getKeyLength();
        }

        public ImplementationType getMode() {
            return engine.getParams();
        }

        public ImplementationType[] getModes() {
            return new ImplementationType[] { engine.getParams() };
        }

        public Object clone() {
            try {
                MacState copy = (MacState) super.clone();
                copy.engine = (RsaKeyEngine) IntArrays.cloneOf(engine);
                copy.digest = (CipherEngine7) IntArrays.cloneOf(digest);
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new DataException(IntArrays.CLONE_ERROR_MESSAGE, e);
            }
        }

        private void checkInitialized() {
            if (!initialized) {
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

    private static UnsupportedOperationException notForMac() {
        return new UnsupportedOperationException("Not supported by a MAC");
    }
}
