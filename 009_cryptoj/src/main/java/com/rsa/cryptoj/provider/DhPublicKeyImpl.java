/*
 * Exposes a stored Diffie-Hellman public key through the JCE DHPublicKey interface, reading its
 * parts from the inherited key holder.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

class DhPublicKeyImpl extends AbstractEncodedPublicKey
        implements DHPublicKey
{
    public String getAlgorithm()
    {
        return "DiffieHellman";
    }

    public BigInteger getY()
    {
        BigInteger returnValue = null;
        byte[][] PublicColumnValue;
        // When the public value cannot be read, getY returns null instead of throwing. Otherwise
        // the first component is read as an unsigned big-endian magnitude.
        try {
            PublicColumnValue = this.key.getComponents("DHPublicValue");
            returnValue = new BigInteger(1,

                    PublicColumnValue[0]);
        } catch (InvalidStateException ignored) {
        }
        return returnValue;
    }

    public DHParameterSpec getParams()
    {
        // The parameters come from the "DHPublicKey" components, decoded into a DHParameterSpec.
        return DhParameterSpecDecoder.decode(this.key.getComponents("DHPublicKey"));
    }
}
