/*
 * Size policy for a variable-length key type: sizes from 1 to 2048, a default of 128 when -1 is
 * given, and a default exponent of 2.
 */
package com.rsa.cryptoj.registry;

final class KeySizePolicy extends KeySizePolicyBase
{
    public long getDefaultExponent()
    {
        return 2L;
    }

    public AlgorithmIdentifier getKeyType()
    {
        return KeyTypes.VARIABLE_LENGTH;
    }

    public int normalizeKeySize(int size)
    {
        int keySize = size;

        // -1 selects the default key size
        if (keySize == -1) {
            // Only -1 is mapped; any other value, even one outside 1 to 2048, passes through
            // unchanged.
            keySize = 128;
        }

        return keySize;
    }

    public int getMaxKeySize()
    {
        return 2048;
    }

    public int getMinKeySize()
    {
        return 1;
    }
}
