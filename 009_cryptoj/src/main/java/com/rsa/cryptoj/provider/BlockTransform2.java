package com.rsa.cryptoj.provider;

public interface BlockTransform2
{
    /**
     * isInRange has no checked exceptions, while encodeSignature may throw CryptoException or
     * KeyFormatException. (Its one implementation, SignatureBase, holds them under these names.)
     */
    public boolean isInRange(final BigNum key);

    public int encodeSignature(final int op, final byte[] key, final int type) throws CryptoException, KeyFormatException;
}
