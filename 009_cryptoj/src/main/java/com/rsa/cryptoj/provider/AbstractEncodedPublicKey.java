/*
 * Adapts a PublicKeyParams value, which subclasses must set through setKey before other calls, to
 * the java.security.PublicKey contract. The algorithm name comes from the params' key type, and
 * the format is fixed at X509. getEncoded returns the params' encoding only when they yield
 * exactly one part. It returns null when they yield none or several parts, or throw
 * CryptoRuntimeException. getKey and clone hand out copies made by IntArrays.cloneOf, and destroy
 * passes the held params to ArrayWiper.wipe.
 */
package com.rsa.cryptoj.provider;

import java.security.PublicKey;

public abstract class AbstractEncodedPublicKey implements DestroyableKey, Cloneable, PublicKey {
    protected PublicKeyParams key;

    public String getAlgorithm() {
        return this.key.getKeyType().getName();
    }

    public String getFormat() {
        return "X509";
    }

    public byte[] getEncoded() {
        try {
            byte[][] parts = this.key.getEncodedParts();
            if (parts != null && parts.length == 1) {
                return parts[0];
            }
        } catch (CryptoRuntimeException e) {
        }

        return null;
    }

    protected void setKey(PublicKeyParams key) {
        this.key = key;
    }

    public PublicKeyParams getKey() {
        return (PublicKeyParams)IntArrays.cloneOf(this.key);
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public final boolean equals(Object other) {
        // Keys of two different subclasses never compare equal, even when their params are equal.
        return other != null && this.getClass() == other.getClass() && this.key.equals(((AbstractEncodedPublicKey) other).key);
    }

    public Object clone() throws CloneNotSupportedException {
        AbstractEncodedPublicKey copy;
        try {
            copy = (AbstractEncodedPublicKey)super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error("Object.clone() unexpectedly threw CloneNotSupportedException.");
        }

        // super.clone copies only the reference to key, so the field is replaced here by
        // IntArrays.cloneOf's result.
        copy.key = (PublicKeyParams)IntArrays.cloneOf(this.key);
        return copy;
    }

    public void destroy() {
        ArrayWiper.wipe(this.key);
    }
}
