package com.rsa.cryptoj.provider;

/**
 * The base of the library's EC public key object EcPublicKey: the context, and the key's DER
 * encoding, computed once by the subclass
 * (computeEncoding) and dropped by clearEncoding.
 */
abstract class PublicKeyBase extends MacCore implements PublicKeyParams {

    /** The cached encoding, or null until computeEncoding fills it. */
    protected byte[] encoded;

    protected abstract void computeEncoding();

    public String getName() {
        return getKeyType().getName();
    }

    /** The key's DER encoding, the one part of its BER format. */
    public byte[][] getEncodedParts() {
        computeEncoding();
        return new byte[][] { (byte[]) encoded.clone() };
    }

    protected void clearEncoding() {
        encoded = null;
    }

    public void reset() {
        clearEncoding();
    }

    public Object clone() {
        try {
            PublicKeyBase copy = (PublicKeyBase) super.clone();
            copy.encoded = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }
}
