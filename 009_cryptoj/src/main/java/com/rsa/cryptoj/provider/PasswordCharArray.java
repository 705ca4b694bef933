/*
 * Holds a password as a secret key for PBE. setChars converts characters to bytes with
 * BigIntegerCodec and appends them, and toChars converts the stored bytes back. getPasswordBytes
 * reports empty as null, and the algorithm name falls back to the key type's name until one is
 * set.
 */
package com.rsa.cryptoj.provider;

public class PasswordCharArray extends AbstractSecretKey
{
  private String algorithmName;

  public AlgorithmBase getKeyType()
  {
    return CipherAlgorithm.PBE;
  }

  public String getAlgorithmName()
  {
    if (this.algorithmName == null)
    {
      return getKeyType().getName();
    }
    return this.algorithmName;
  }

  public void setChars(char[] paramArrayOfChar, int paramInt1, int paramInt2)
    throws SecurityParamException
  {
    // A null array is ignored silently rather than rejected.
    if (paramArrayOfChar == null)
    {
      return;
    }
    try
    {
      // A CryptoException3 from appending is rethrown as SecurityParamException.
      appendBytes(BigIntegerCodec.toBytes(paramArrayOfChar), paramInt1, paramInt2);
    }
    catch (CryptoException3 localCryptoException3)
    {
      throw new SecurityParamException(localCryptoException3);
    }
  }

  public char[] toChars()
  {
    return BigIntegerCodec.toChars(getBytes());
  }

  public byte[] getPasswordBytes()
  {
    byte[] arrayOfByte = getBytes();
    if ((arrayOfByte == null) || (arrayOfByte.length == 0))
    {
      return null;
    }
    return arrayOfByte;
  }

  public void setAlgorithmName(String paramString)
  {
    algorithmName = paramString;
  }

  public int getWordAt(int paramInt)
  {
    // Returns -1 for any index.
    return -1;
  }

  public int getMaxLength() {
    return 4096;
  }
  public int getMinLength() {
    return 8;
  }
}
