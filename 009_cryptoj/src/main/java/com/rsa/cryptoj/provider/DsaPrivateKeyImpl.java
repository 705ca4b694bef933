/*
 * Exposes a stored DSA private key through the java.security DSAPrivateKey interface by asking the
 * inherited key object for named component arrays. Each getter requests one component set by name
 * and converts its bytes to BigInteger as unsigned magnitudes. Each returns null when the key
 * reports a CryptoRuntimeException.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.spec.DSAParameterSpec;

class DsaPrivateKeyImpl
extends PrivateKeyBase
implements DSAPrivateKey
{
    /**
     * @return the X9.57 BER encoding of the key, or <code>null</code>
     */
    public byte[] getEncoded()
    {
        try
        {
            byte[][] storedComponents = key.getComponents("DSAPrivateKeyX957BER");
            // Only a single-element result counts as the encoding; any other count, or null,
            // yields null.
            if ((storedComponents != null) && (storedComponents.length == 1))
            {
                return storedComponents[0];
            }
            else
            {
                return null;
            }
        }
        catch (CryptoRuntimeException e)
        {
            return null;
        }
    }

    /**
     * @return the private value (<i>x</i>), or <code>null</code> if it
     *         cannot be read
     */
    public BigInteger getX()
    {
        BigInteger result = null;

        try
        {
            byte[][] storedComponents = key.getComponents("DSAPrivateValue");

            // Signum 1 reads the bytes as a non-negative big-endian magnitude, so a leading 0xFF
            // byte does not make x negative.
            result = new BigInteger(1, storedComponents[0]);
        }
        catch (CryptoRuntimeException e)
        {
            return null;
        }
        return result;
    }

    /**
     * @return the domain parameters
     */
    public DSAParams getParams()
    {
        DSAParameterSpec result;

        try
        {
            byte[][] storedComponents = key.getComponents("DSAPrivateKey");

            // Only p, q and g are needed; wipe the private value.
            for(int i = 0; i < storedComponents[3].length; ++i)
                storedComponents[3][i] = 0;

            // Indices 0 to 2 hold p, q and g, the order in which DsaKeyPairGenerator2.prepare
            // stores the DSAPrivateKey components.
            BigInteger p = new BigInteger(1, storedComponents[0]);
            BigInteger q = new BigInteger(1, storedComponents[1]);
            BigInteger g = new BigInteger(1, storedComponents[2]);

            result = new DSAParameterSpec(p, q, g);
        }
        catch (CryptoRuntimeException e)
        {
            return null;
        }

        return result;
    }
}
