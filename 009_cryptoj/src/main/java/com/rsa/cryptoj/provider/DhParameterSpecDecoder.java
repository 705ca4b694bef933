package com.rsa.cryptoj.provider;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

/**
 * Builds a DHParameterSpec from three big-endian byte arrays:
 * <ol>
 * <li>Byte[0] - Prime
 * <li>Byte[1] - Base
 * <li>Byte[2] - Private value length (zero if absent)
 * </ol>
 */
public class DhParameterSpecDecoder
{

    public static DHParameterSpec decode(byte[][] encoding)
    {
        DHParameterSpec dhParameterSpec;

        try
        {
            BigInteger prime = new BigInteger(1, encoding[0]);
            BigInteger g = new BigInteger(1, encoding[1]);

            int leadingZeroes = 0;

            // Folds encoding[2] into an int, big-endian. For example, {0x01, 0x00} gives 256, and
            // an empty array gives 0.
            for (int i = encoding[2].length - 1, scale = 0; i >= 0; i--, scale += 8)
            {
                leadingZeroes |= (encoding[2][i] & 0xFF) << scale;
            }

            // if l is not present or is zero
            if (leadingZeroes == 0)
            {
                // A zero length selects the two-argument spec, so no private value length is set.
                dhParameterSpec = new DHParameterSpec(prime, g);
            }
            else
            {
                dhParameterSpec = new DHParameterSpec(prime, g, leadingZeroes);
            }
        }
        catch (CryptoRuntimeException ex)
        {
            dhParameterSpec = null;
        }

        return dhParameterSpec;
    }
}
