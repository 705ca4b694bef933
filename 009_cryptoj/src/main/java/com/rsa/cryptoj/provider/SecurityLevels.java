/*
 * Maps a security strength in bits (80, 112, 128, 192 or 256) to a key size and to a CurveId; any
 * other level throws SecurityException.
 */
package com.rsa.cryptoj.provider;

public class SecurityLevels
{
  public static int toKeySize(int level)
  {
    switch (level)
    {
    case 80:
      // 80 maps to 161 rather than 160; each other size is twice its level.
      return 161;
    case 112:
      return 224;
    case 128:
      return 256;
    case 192:
      return 384;
    case 256:
      return 512;
    }
    
    throw new SecurityException("Invalid security level.");
  }
  
  public static CurveId toCurveId(int level)
  {
    switch (level)
    {
    case 80:
      return CurveId.SHA1;
    case 112:
      return CurveId.SHA224;
    case 128:
      return CurveId.SHA256;
    case 192:
      return CurveId.SHA384;
    case 256:
      return CurveId.SHA512;
    }
    
    throw new SecurityException("Invalid security level.");
  }
}
