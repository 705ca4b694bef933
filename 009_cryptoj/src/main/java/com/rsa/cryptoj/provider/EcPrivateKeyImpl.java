/*
 * Exposes a stored EC private key through the ECPrivateKey interface, reading the private value by
 * component name and converting the key's domain parameters to an ECParameterSpec.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECParameterSpec;
import com.rsa.jsafe.provider.ec.ECPrivateKey;

import java.math.BigInteger;

class EcPrivateKeyImpl
extends PrivateKeyBase
implements ECPrivateKey
{
    /**
     * @return the private value <i>S</i>, or <code>null</code> if it cannot
     *         be read
     */
    public BigInteger getJsafeJCES()
    {
        BigInteger result = null;

        try
        {
            byte[][] storedComponents = key.getComponents("ECPrivateValue");

            // The value is read as unsigned; on a CryptoRuntimeException the result stays null.
            result = new BigInteger(1, storedComponents[0]);
        }
        catch (CryptoRuntimeException e)
        {
        }

        return result;
    }

    /**
     * @return the domain parameters
     */
    public ECParameterSpec getJsafeJCEParams()
    {
        ECDomainParameters params = (ECDomainParameters)((PrngEngine) key).getParams();
        ECParameterSpec jsse = EcAlgorithmParameters.fromJsafeParams(params);

        // The wipe runs only after fromJsafeParams has built the returned spec.
        ArrayWiper.wipe(params);

        return jsse;
    }
}
