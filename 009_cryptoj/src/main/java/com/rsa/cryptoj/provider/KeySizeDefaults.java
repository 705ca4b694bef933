/*
 * Describes fixed key limits for RC4-typed secret keys: lengths from 1 to 2048 and a capability
 * value of 2.
 */
package com.rsa.cryptoj.provider;

final class KeySizeDefaults extends AbstractSecretKey
{
    public long getCapabilities()
    {
        return 2;
    }

    public AlgorithmBase getKeyType()
    {
        return CipherAlgorithm.RC4;
    }

    public int getWordAt(int key)
    {
        // A value of -1 selects the default of 128. Any other value is returned as given, without
        // being checked against the limits.
        if (key == -1) {
            return 128;
        }
        return key;
    }

    public int getMaxLength()
    {
        return 2048;
    }

    public int getMinLength()
    {
        return 1;
    }
}
