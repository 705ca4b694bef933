/*
 * Presents a JDK ECPrivateKey through the provider's ECPrivateKey interface; every method forwards
 * to the wrapped key.
 */
package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.EcParameterSpecAdapter;
import com.rsa.jsafe.provider.ec.ECParameterSpec;
import com.rsa.jsafe.provider.ec.ECPrivateKey;

import java.math.BigInteger;
import java.security.Key;

public class EcPrivateKeyAdapter implements ECPrivateKey, Key {
    private java.security.interfaces.ECPrivateKey jdkKey;

    /**
     * The key is kept without a null check, so a null key fails on the first forwarded call.
     */
    public EcPrivateKeyAdapter (java.security.interfaces.ECPrivateKey jdkKey) {
        this.jdkKey = jdkKey;
    }

    public String getAlgorithm () {
        return jdkKey.getAlgorithm ();
    }

    public byte[] getEncoded () {
        return jdkKey.getEncoded ();
    }

    public String getFormat()
    {
        return jdkKey.getFormat ();
    }

    /**
     * Returns the wrapped key's private scalar from getS().
     */
    public BigInteger getJsafeJCES () {
        return jdkKey.getS ();
    }

    /**
     * Builds a new EcParameterSpecAdapter around the key's parameters on each call.
     */
    public ECParameterSpec getJsafeJCEParams () {
        return new EcParameterSpecAdapter (jdkKey.getParams ());
    }
}
