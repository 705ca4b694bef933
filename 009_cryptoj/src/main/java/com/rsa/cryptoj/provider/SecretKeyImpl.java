package com.rsa.cryptoj.provider;

import javax.crypto.SecretKey;

/**
 * This class allows the provider to internally repesent SecretKeys and
 * then return them, as opaque, to the application.
 */
public class SecretKeyImpl implements KeyMaterialSource, SecretKey
{
    /**
     * Held by reference, not copied, so destroyKey wipes the caller's object too.
     */
    BigNumber keyMaterial;

    private static final String AES_NAME = "AES";

    /**
     * Contruct a SecretKey object from the key material.
     * @param keyMaterial
     * The key material to use to create this key.
     */
    public SecretKeyImpl(BigNumber keyMaterial)
    {
        this.keyMaterial = keyMaterial;
    }

    /**
     * Returns the name of the algorithm associated with this key.
     *
     * @return the String name of the algorithm associated with this key.
     */
    public String getAlgorithm()
    {
        String n = keyMaterial.getName();
        // Any name starting with "AES", such as "AES128", is reported as plain "AES".
        if (n.startsWith(AES_NAME))
            return AES_NAME;
        // Handle the DESede name correctly
        else if (n.equalsIgnoreCase("3DES_EDE"))
            return "DESede";
        else
            return n;
    }

    /**
     * Returns the 'RAW' format.
     * @return The String "RAW".
     */
    public String getFormat()
    {
        return "RAW";
    }

    /**
     * Returns the encoded form of the key. This can be used
     * by the user to store the key.
     * @return byte array of key data.
     * If there is no key material then null is returned.
     */
    public byte[] getEncoded()
    {
        byte[] data = keyMaterial.getBytes();
        // Empty key material yields null rather than an empty array.
        if (data.length <= 0)
            return null;
        else
            return data;
    }

    /**
     * Destroys the key by wiping its content.
     */
    public void destroyKey()
    {
        ArrayWiper.wipe(keyMaterial);
    }

    /**
     * Returns the <code>BigNumber</code> that represents the key material.
     * @return that representation.
     */
    public BigNumber getKeyMaterial()
    {
        // Returns the live material, not a copy.
        return keyMaterial;
    }
}
