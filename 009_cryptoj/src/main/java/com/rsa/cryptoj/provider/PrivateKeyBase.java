/*
 * Base for private keys that wrap a CipherMarker and present it as a PKCS#8 JCA PrivateKey. The
 * algorithm name, hashing and equality all defer to the wrapped key. getKey and clone hand out
 * IntArrays.cloneOf results, and clearKey wipes the wrapped key through ArrayWiper.
 */
package com.rsa.cryptoj.provider;

import java.security.PrivateKey;

public abstract class PrivateKeyBase
    implements KeyContainer, Cloneable, PrivateKey
{
    protected CipherMarker key;

    public String getAlgorithm()
    {
        return key.getKeyType().getName();
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public byte[] getEncoded() {
        try {
            // Only a single encoded part is returned. No parts, several parts or a read failure
            // all give null.
            byte[][] bytes = key.getEncodedParts();
            if ((bytes == null) || (bytes.length != 1))
                return null;
            return bytes[0];
        } catch (InvalidStateException ex) {
        }
        return null;
    }

    void setKey(CipherMarker key2)
    {
        this.key = key2;
    }

    public CipherMarker getKey()
    {
        // Returns the result of IntArrays.cloneOf rather than the field itself.
        return (CipherMarker)IntArrays.cloneOf(this.key);
    }

    public int hashCode()
    {
        return this.key.hashCode();
    }

    public final boolean equals(Object o)
    {
        // An exact class match is required, so a subclass instance never equals a parent-class
        // instance even when they hold the same key.
        return (o != null) && (getClass() == o.getClass()) && (this.key.equals(((PrivateKeyBase) o).key));
    }

    public Object clone()
            throws CloneNotSupportedException
    {
        PrivateKeyBase other = null;
        try {
            other = (PrivateKeyBase)super.clone();
        } catch (CloneNotSupportedException volatileE) {
            throw new Error("Object.clone() unexpectedly threw CloneNotSupportedException.");
        }

        // super.clone copies only the reference, so the key is then set to IntArrays.cloneOf of
        // this key.
        other.key = ((CipherMarker)IntArrays.cloneOf(this.key));
        return other;
    }

    public void clearKey()
    {
        // The key is wiped through ArrayWiper, and the field still refers to it afterwards.
        ArrayWiper.wipe(this.key);
    }
}
