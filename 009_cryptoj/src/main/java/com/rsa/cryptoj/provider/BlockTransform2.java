package com.rsa.cryptoj.provider;

public interface BlockTransform2
{
    /**
     * supports has no checked exceptions, while transform may throw CryptoException or
     * KeyFormatException.
     */
    public boolean supports(final BigNum key);

    public int transform(final int op, final byte[] key, final int type) throws CryptoException, KeyFormatException;
}
