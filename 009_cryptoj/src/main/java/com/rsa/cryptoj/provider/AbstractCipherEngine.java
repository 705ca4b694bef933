/*
 * Default behaviour for a block cipher engine built on MacCore. Most query methods return fixed
 * values: zero, false, true, an empty array, or the JAVA implementation type. The finish, reset
 * and block methods do nothing or report zero bytes. Key setup is handed to the BlockCipherCore
 * passed in. derEncodeIv wraps an IV as a DER OCTET STRING, and clone turns the checked clone
 * exception into a runtime one.
 */
package com.rsa.cryptoj.provider;

public abstract class AbstractCipherEngine extends MacCore implements BlockCipherEngine {

static final String NOT_IMPLEMENTED_MESSAGE = "Not yet implemented.";


public boolean isPadded()
{
    return false;
}


/**
 * Null and zero-length arrays both pass without effect, and any array with an element is rejected.
 */
public void process(int[] params) throws SecurityParamException
{
    if ((params == null) || (params.length == 0))
        return;

    SecurityParamException e = new SecurityParamException("Incorrect Number of Algorithm Parameters: expected none.");
    throw e;
}


public int[] getSizes()
{
    return new int[0];
}


public String getName()
{
    // The name comes straight from the algorithm id's toString, so subclasses change it by
    // changing getAlgorithmId.
    return getAlgorithmId().toString();
}


public int getOutputLength()
{
    return 0;
}


public boolean isReady()
{
    return true;
}


/**
 * Encryption setup installs the key on the core with setKey.
 */
public void initEncrypt(BlockCipherCore cipher, BigNumber number)
        throws CryptoException3, CryptoException
{
    cipher.setKey(number);
}


/**
 * Decryption setup only calls validateKey on the core; it does not call setKey.
 */
public void initDecrypt(BlockCipherCore cipher, BigNumber number)
        throws CryptoException3, CryptoException
{
    cipher.validateKey(number);
}


public void finishEncrypt() throws ProviderException2
{
}


public void finishDecrypt() throws ProviderException2
{
}


public int processBlock(BlockCipherCore cipher, byte[] input, int inputOffset, byte[] output, int outputOffset, int length)
{
    return 0;
}


public int verifyBlock(BlockCipherCore cipher, byte[] input, int inputOffset, byte[] output, int outputOffset, int length)
{
    return 0;
}


public int getOutputSize(BlockCipherCore cipher, byte[] output, int outputOffset)
{
    return 0;
}


public int getKeyLength()
{
    return 0;
}


public int getOutputLength(BlockCipherCore cipher)
{
    return 0;
}


public int getFlag()
{
    return 0;
}


public ImplementationType getImplementationType()
{
    return ImplementationType.JAVA;
}


public void reset()
{
}


byte[] derEncodeIv(byte[] iv) throws KeyFormatException
{
    if (iv == null)
        throw new KeyFormatException("Cannot DER encode, IV not set.");

    // Two extra bytes hold the tag and a single length byte, so a 16-byte IV gives 18 bytes: 04,
    // 10 (hex), then the IV. The cast keeps only the low byte of the length, which is the DER
    // short form for lengths up to 127.
    byte[] encoded = new byte[iv.length + 2];
    // OCTET STRING tag followed by a single length byte
    encoded[0] = 4;
    encoded[1] = (byte)iv.length;
    System.arraycopy(iv, 0, encoded, 2, iv.length);
    return encoded;
}


public Object clone()
{
    // The copy comes from Object.clone, and CloneNotSupportedException is rethrown wrapped in the
    // unchecked DataException.
    try
    {
        return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
        throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
    }
}
}
