/*
 * Forwards DSA signing and verification to a JP_DSA native object, with one native call per
 * method. Return values come back exactly as the native side gives them, and any ResultCodes it
 * throws pass through without being caught. Signing and verifying each have an init, a reinit, an
 * update and a final step, plus one call that clears sensitive data.
 */
package com.rsa.cryptoj.registry;

import com.rsa.pkcs11.JP_DSA;

public class DsaEngine
  implements NativeDsaOperations
{
  /**
   * Each DsaEngine creates and owns its own JP_DSA when it is constructed.
   */
  private JP_DSA nativeDsa = new JP_DSA();
  
  /**
   * The constructor is package-private, so only classes in this package can create the engine.
   */
  DsaEngine()
  {
  }
  
  public byte[] initSign(byte[] paramArrayOfByte1, int paramInt, byte[][] paramArrayOfByte, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
  {
    return nativeDsa.nativeSignInit(paramArrayOfByte1, paramInt, paramArrayOfByte, paramArrayOfByte2, paramArrayOfByte3);
  }
  
  public boolean reinitSign(byte[] paramArrayOfByte)
  {
    return nativeDsa.nativeSignReInit(paramArrayOfByte);
  }
  
  public void updateSign(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, int paramInt1, int paramInt2)
    throws ResultCodes
  {
    nativeDsa.nativeSignUpdate(paramArrayOfByte1, paramArrayOfByte2, paramInt1, paramInt2);
  }
  
  public int sign(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, int paramInt1, int paramInt2)
    throws ResultCodes
  {
    return nativeDsa.nativeSign(paramArrayOfByte1, paramArrayOfByte2, paramInt1, paramInt2);
  }
  
  public byte[] initVerify(byte[] paramArrayOfByte1, int paramInt, byte[][] paramArrayOfByte, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
  {
    return nativeDsa.nativeVerifyInit(paramArrayOfByte1, paramInt, paramArrayOfByte, paramArrayOfByte2, paramArrayOfByte3);
  }
  
  public boolean reinitVerify(byte[] paramArrayOfByte)
  {
    return nativeDsa.nativeVerifyReInit(paramArrayOfByte);
  }
  
  public void updateVerify(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, int paramInt1, int paramInt2)
    throws ResultCodes
  {
    nativeDsa.nativeVerifyUpdate(paramArrayOfByte1, paramArrayOfByte2, paramInt1, paramInt2);
  }
  
  public boolean verify(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, int paramInt1, int paramInt2)
    throws ResultCodes
  {
    return nativeDsa.nativeVerify(paramArrayOfByte1, paramArrayOfByte2, paramInt1, paramInt2);
  }
  
  /**
   * Wiping is left entirely to the native side, and no Java array is cleared in this method.
   */
  public void clearSensitiveData(byte[] paramArrayOfByte)
  {
    nativeDsa.clearNativeSensitiveData(paramArrayOfByte);
  }
}
