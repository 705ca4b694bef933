/*
 * Diffie-Hellman parameter generator built on ParamGeneratorBase. createEngine supplies a DH
 * ECParamSet and initEngine sets up 1024 bits with a new SecureRandom. generateParams turns a null
 * spec or a DHGenParameterSpec into a {prime size, exponent size} pair. defaultSpec reads the
 * DHParameters parts back into a DHParameterSpec.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.DHGenParameterSpec;
import javax.crypto.spec.DHParameterSpec;

public class Sha224Base extends ParamGeneratorBase
{
	public Sha224Base()
	{
		this(DefaultRandom.getDefault());
	}

	public Sha224Base(FipsContext paramFipsContext)
	{
		super("DiffieHellman", paramFipsContext);
	}
	
	protected ECParamSet createEngine()
  {
    return ImplementationSelector2.forSpec(KeyAlgorithm.DH).createInstance(this.context);
  }
  
  protected void initEngine()
  {
    int i = 1024;
    SecureRandom localSecureRandom = new SecureRandom();
    
    engineInit(i, localSecureRandom);
  }

  protected AlgorithmParameterSpec defaultSpec()
  {
    byte[][] arrayOfByte = null;
    
    byte[] arrayOfByte1 = null;byte[] arrayOfByte2 = null;byte[] arrayOfByte3 = null;
    
    BigInteger localBigInteger1 = null;BigInteger localBigInteger2 = null;
    
    int i = 0;
    
    DHParameterSpec localDHParameterSpec = null;
    try
    {
      // Three parts are read: p, g, and a big-endian length that becomes the DHParameterSpec's
      // third argument.
      arrayOfByte = this.engine.getParts("DHParameters");
      
      arrayOfByte1 = arrayOfByte[0];
      arrayOfByte2 = arrayOfByte[1];
      arrayOfByte3 = arrayOfByte[2];
      
      // Signum 1 keeps p and g non-negative even when their top byte has the high bit set.
      localBigInteger1 = new BigInteger(1, arrayOfByte1);
      localBigInteger2 = new BigInteger(1, arrayOfByte2);
      
      // Big-endian bytes of the private value length.
      for (int m = arrayOfByte3.length - 1; m >= 0; m--) {
        // Example: bytes {0x01, 0x00} give 0 from m=1 and 0x01 << 8 = 256 from m=0, so i is 256.
        i |= (arrayOfByte3[m] & 0xFF) << (arrayOfByte3.length - 1 - m) * 8;
      }
      // A zero length means none was given, so the two-argument constructor is used.
      if (i == 0) {
        localDHParameterSpec = new DHParameterSpec(localBigInteger1, localBigInteger2);
      }
      else {
        localDHParameterSpec = new DHParameterSpec(localBigInteger1, localBigInteger2, i);
      }
    }
    catch (CryptoRuntimeException localCryptoRuntimeException)
    {
      // A failure reading the parts yields null instead of a spec.
      return null;
    }
    return localDHParameterSpec;
  }
  
  protected int[] generateParams(AlgorithmParameterSpec paramAlgorithmParameterSpec, int ks, SecureRandom paramSecureRandom)
    throws InvalidAlgorithmParameterException
  {
    int[] arrayOfInt = { 0, 0 };
    if (paramAlgorithmParameterSpec == null)
    {
      // A key size of -1 means none was given, so 1024 is used; the exponent size is 160 in both
      // branches.
      if (ks == -1)
      {
        arrayOfInt[0] = 1024;
        arrayOfInt[1] = 160;
      }
      else
      {
        arrayOfInt[0] = ks;
        arrayOfInt[1] = 160;
      }
      return arrayOfInt;
    }
    if ((paramAlgorithmParameterSpec instanceof DHGenParameterSpec))
    {
      int i = ((DHGenParameterSpec)paramAlgorithmParameterSpec).getPrimeSize();
      
      int j = ((DHGenParameterSpec)paramAlgorithmParameterSpec).getExponentSize();
      
      arrayOfInt[0] = i;
      arrayOfInt[1] = j;
    }
    else
    {
      // Spec types other than DHGenParameterSpec are rejected.
      throw new InvalidAlgorithmParameterException("Could not determine the parameter generating parameters.");
    }
    return arrayOfInt;
  }
  
  void wipeEngine()
  {
    // Only delegates to the base.
    super.wipeEngine();
  }
}
