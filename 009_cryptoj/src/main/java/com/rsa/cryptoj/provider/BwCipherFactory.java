/*
 * Supplies a new BwBigNumber from newCipher on every call.
 */
package com.rsa.cryptoj.provider;

final class BwCipherFactory extends Mode
{
    BigNumber newCipher()
    {
        return new BwBigNumber();
    }
}
