package com.rsa.cryptoj.provider;

/**
 * The base of the library's EC private key object PrngEngine: the context, and the key's DER
 * encoding, computed once by the subclass
 * (ensureEncoding) and dropped by resetEncoding.
 */
abstract class KeyBase extends MacCore implements CipherMarker {

    /** The cached encoding, or null until ensureEncoding fills it. */
    protected byte[] encoded;

    protected abstract void ensureEncoding();

    public String getName() {
        return getKeyType().getName();
    }

    /** The key's DER encoding, the one part of its BER format. */
    public byte[][] getEncodedParts() {
        ensureEncoding();
        return new byte[][] { (byte[]) encoded.clone() };
    }

    protected void resetEncoding() {
        ArrayWiper.wipe(encoded);
        encoded = null;
    }

    public void reset() {
        resetEncoding();
    }

    public Object clone() {
        try {
            KeyBase copy = (KeyBase) super.clone();
            copy.encoded = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }
}
