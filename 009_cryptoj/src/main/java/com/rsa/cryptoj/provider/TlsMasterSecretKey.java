/*
 * Raw secret key named "TlsMasterSecret" around a byte array stored as given.
 */
package com.rsa.cryptoj.provider;

import javax.crypto.SecretKey;

final class TlsMasterSecretKey implements SecretKey
{
    private byte[] secret;

    TlsMasterSecretKey(byte[] secret)
    {
        this.secret = secret;
    }

    public String getAlgorithm()
    {
        return "TlsMasterSecret";
    }

    public String getFormat()
    {
        return "RAW";
    }

    public byte[] getEncoded()
    {
        // A clone is returned, so changes made by callers do not reach the held secret.
        return (byte[])secret.clone();
    }
}
