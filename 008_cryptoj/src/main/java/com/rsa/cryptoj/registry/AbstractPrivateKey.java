package com.rsa.cryptoj.registry;

import java.security.PrivateKey;

public abstract class AbstractPrivateKey implements JsafeKey, Cloneable, PrivateKey
{
	/**
     * The information for the private key
     */
    protected TokenSink keyData;

    /**
     * Gets the algorithm
     *
     *
     * @return the algorithm
     */
    public String getAlgorithm()
    {
        // keyData must be set before any accessor is used; none of them checks for null.
        AlgorithmIdentifier keyType = keyData.getAlgorithmId();
        return keyType.getName();
    }

    /**
     * Gets the format
     *
     *
     * @return the format
     */
    public String getFormat()
    {
        // Always reports PKCS#8, even when getEncoded returns null.
        return "PKCS#8";
    }

    /**
     * Gets the encoded key information
     *
     *
     * @return the encoded information for the key, or null if it is
     * not available as a single encoding
     */
    public byte[] getEncoded()
    {
        try {
            byte[][] derInfo =
                keyData.getDerEncoding();
            // Returns null when there is no encoding or when it has more than one part. Callers
            // cannot tell this apart from an encoding failure.
            if (derInfo == null || derInfo.length != 1) {
                return null;
            }
            return derInfo[0];
        }
        catch (JsafeException e) {
            return null;
        }
    }

    /**
     * Sets the key data
     *
     * @param newKeyData the new key data to be used
     */
    void setKeyData(TokenSink newKeyData)
    {
        keyData = newKeyData;
    }

    /**
     * Returns a copy of the raw object representing the key for use by
     * JSAFE crypto engines.
     *
     * @return the key information
     */
    public TokenSink getKeyData()
    {
        return (TokenSink)Base64Codec.copy(keyData);
    }

    public int hashCode()
    {
        return keyData.hashCode();
    }

    /**
     * Determines equality
     *
     * @param other the object being compared
     *
     * @return true if equal
     */
    public final boolean equals(Object other)
    {
        return other != null && getClass() == other.getClass() &&
                keyData.equals(((AbstractPrivateKey) other).keyData);
    }

    /**
     * Clones the private key
     *
     * @return The clone of the private key.
     *
     * @throws CloneNotSupportedException declared for subclasses; a
     * failure of Object.clone() is reported as an Error.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        AbstractPrivateKey retVal = null;
        try {
            // Object.clone() cannot throw here because the class implements Cloneable.
            retVal = (AbstractPrivateKey) super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Will never happen
            throw new Error("Object.clone() unexpectedly threw " +
                            "CloneNotSupportedException.");
        }
        // Replaces the shallow-copied reference with a duplicate of the key data.
        retVal.keyData =
            (TokenSink)Base64Codec.duplicate(keyData);
        return retVal;
    }

    public void destroyKeyData()
    {
        // The object still refers to the same keyData after it is wiped.
        ByteWiper.wipe(keyData);
    }
}
