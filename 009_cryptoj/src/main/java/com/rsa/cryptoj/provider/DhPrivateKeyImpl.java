package com.rsa.cryptoj.provider;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;

/**
 * Encapsulation of a Diffie-Hellman private key providing the standard
 * interfaces.
 */
class DhPrivateKeyImpl extends PrivateKeyBase implements DHPrivateKey {

   /**
    * @return <i>String</i> "DiffieHellman".
    */
    public String getAlgorithm() {
        return "DiffieHellman";
    }

   /**
    * Gets the private value from the key.
    *
    * @return <i>BigInteger</i> value of the key x, or null if it cannot
    *         be obtained.
    */
    public BigInteger getX() {
        BigInteger x;

        try {
            byte[][] values = key.getComponents("DHPrivateValue");
            // A signum of 1 reads the bytes as a non-negative magnitude, even when the top bit is
            // set; only the first encoding is used.
            x = new BigInteger(1, values[0]);
        } catch (CryptoRuntimeException ex) {
            // Only CryptoRuntimeException maps to null; other exceptions propagate.
            x = null;
        }
        return x;
    }

   /**
    * Gets the key algorithm parameters associated with this key.
    *
    * @return <i>DHParameterSpec</i> of DH Params object.
    */
    public DHParameterSpec getParams() {
        // Unlike getX, errors here are not caught and propagate to the caller.
        return DhParameterSpecDecoder.decode(key.getComponents("DHPrivateKey"));
    }
}
