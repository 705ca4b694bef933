package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.EcParameterSpecAdapter;
import com.rsa.jsafe.provider.ec.ECParameterSpec;
import com.rsa.jsafe.provider.ec.ECPrivateKey;

import java.math.BigInteger;
import java.security.Key;

/**
 * Adapts a java.security EC private key to the jsafe ECPrivateKey interface.
 */
public class ju implements ECPrivateKey, Key {
    private java.security.interfaces.ECPrivateKey a;

    /**
     * The key is stored as given, and every method dereferences it.
     */
    public ju (java.security.interfaces.ECPrivateKey key) {
        this.a = key;
    }

    public String getAlgorithm () {
        return a.getAlgorithm ();
    }

    public byte[] getEncoded () {
        return a.getEncoded ();
    }

    public String getFormat()
    {
        return a.getFormat ();
    }

    /**
     * Returns the wrapped key's private value S.
     */
    public BigInteger getJsafeJCES () {
        return a.getS ();
    }

    /**
     * Builds a new EcParameterSpecAdapter around the key's parameters on each call.
     */
    public ECParameterSpec getJsafeJCEParams () {
        return new EcParameterSpecAdapter (a.getParams ());
    }
}
