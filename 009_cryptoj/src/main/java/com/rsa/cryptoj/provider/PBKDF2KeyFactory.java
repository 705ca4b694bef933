/*
 * Secret key factory for the PBKDF2 algorithm that turns a SecretKeySpec's raw bytes into a
 * SecretKeyImpl and refuses to export key specs.
 */
package com.rsa.cryptoj.provider;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class PBKDF2KeyFactory
  extends AbstractSecretKeyFactory
{
  public PBKDF2KeyFactory()
  {
    this(DefaultRandom.getDefault());
  }
  
  public PBKDF2KeyFactory(FipsContext context)
  {
    super(CipherAlgorithm.PBKDF2, context);
  }
  
  /**
   * curveId is ignored; this is the same as the context-only constructor.
   */
  public PBKDF2KeyFactory(CurveId curveId, FipsContext context)
  {
    this(context);
  }
  
  public SecretKey engineGenerateSecret(KeySpec keySpec)
    throws InvalidKeySpecException
  {
    // The runtime class name must match exactly, so subclasses of SecretKeySpec are refused; a
    // null keySpec throws NullPointerException.
    if (keySpec.getClass().getName().equals("javax.crypto.spec.SecretKeySpec")) {
      return generateFromKeySpec(keySpec);
    }
    throw new InvalidKeySpecException("The specified key spec is invalid.");
  }
  
  private SecretKey generateFromKeySpec(KeySpec keySpec)
    throws InvalidKeySpecException
  {
    try
    {
      // The encoded bytes are appended to a fresh key from createKey; an InvalidStateException is
      // dropped and reported as an invalid spec.
      BigNumber key = createKey();
      byte[] encoded = ((SecretKeySpec)keySpec).getEncoded();
      key.appendBytes(encoded, 0, encoded.length);
      return new SecretKeyImpl(key);
    }
    catch (InvalidStateException e) {}
    throw new InvalidKeySpecException("The specified key spec is invalid.");
  }
  
  protected KeySpec engineGetKeySpec(SecretKey key, Class keySpecClass)
    throws InvalidKeySpecException
  {
    throw new InvalidKeySpecException("Only javax.crypto.spec.PBEKeySpec supported.");
  }
  
  protected SecretKey engineTranslateKey(SecretKey key)
    throws InvalidKeyException
  {
    // The comparison is exact and case-sensitive.
    if (!key.getAlgorithm().equals("PBKDF2")) {
      throw new InvalidKeyException(new StringBuffer().append("Expected a PBKDF2 key but was ").append(key.getAlgorithm()).append(".").toString());
    }
    return super.engineTranslateKey(key);
  }
}
