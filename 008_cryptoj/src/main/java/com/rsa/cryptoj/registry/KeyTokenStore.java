/*
 * Token-store contract that holds a public and a private key as raw bytes, plus string-named
 * entries each mapped to an array of byte arrays.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.TokenStore;

public interface KeyTokenStore extends TokenStore {
    public static final String KEY_TOKEN_NAME = "KeyToken";

    public abstract byte[] getPublicKeyBytes();

    public abstract void setPrivateKeyBytes(byte[] paramArrayOfByte);

    public abstract byte[] getPrivateKeyBytes();

    public abstract void setPublicKeyBytes(byte[] paramArrayOfByte);

    public abstract String[] listEntries();

    public abstract byte[][] getEntry(String paramString);

    public abstract void putEntry(String paramString, byte[][] paramArrayOfByte);

    public abstract boolean matches(Object paramObject);
}
