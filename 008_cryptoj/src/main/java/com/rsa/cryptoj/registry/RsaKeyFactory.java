/*
 * Converts between RSA key specs and key data for the KeyFactoryBase framework. encodeSpec turns a
 * public spec into modulus and exponent bytes. encodeSpecTagged turns a CRT private spec, a plain
 * private spec or a PKCS11 spec into component arrays and writes a type tag into the caller's
 * StringBuffer. The getKeySpec methods go the other way: they read components from the library's
 * own key objects through their key data, or from the standard java.security RSA interfaces, and
 * they zero the private byte arrays once they have converted them.
 */
package com.rsa.cryptoj.registry;

import com.rsa.jsafe.provider.PKCS11KeySpec;

import java.math.BigInteger;
import java.security.Key;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.List;

public class RsaKeyFactory
  extends KeyFactoryBase
{
  private static final String PRIVATE_KEY_TYPE = "RSAPrivateKey";
  private static final String PUBLIC_KEY_TYPE = "RSAPublicKey";
  private static final String PRIVATE_KEY_CRT_TYPE = "RSAPrivateKeyCRT";
  
  public RsaKeyFactory()
  {
    this(ContextDefaults.get());
  }
  
  public RsaKeyFactory(SignatureContext paramSignatureContext)
  {
    super("RSA", paramSignatureContext);
  }
  
  protected byte[][] encodeSpec(KeySpec paramKeySpec)
    throws InvalidKeySpecException
  {
    // Only RSAPublicKeySpec is accepted. The result is {modulus, public exponent}, the same order
    // that getPublicKeySpec reads as indices 0 and 1.
    if ((paramKeySpec instanceof RSAPublicKeySpec))
    {
      RSAPublicKeySpec localRSAPublicKeySpec = (RSAPublicKeySpec)paramKeySpec;
      byte[] arrayOfByte1 = BigIntegers.toBytes(localRSAPublicKeySpec.getModulus());
      byte[] arrayOfByte2 = BigIntegers.toBytes(localRSAPublicKeySpec.getPublicExponent());
      return new byte[][] { arrayOfByte1, arrayOfByte2 };
    }
    throw new InvalidKeySpecException("Key spec not RSA.");
  }
  
  protected byte[][] encodeSpecTagged(KeySpec paramKeySpec, StringBuffer paramStringBuffer)
    throws InvalidKeySpecException
  {
    // RSAPrivateCrtKeySpec is tested before RSAPrivateKeySpec because it extends it. With the
    // tests reversed, a CRT spec would be encoded with only its modulus and private exponent.
    if ((paramKeySpec instanceof RSAPrivateCrtKeySpec))
    {
      RSAPrivateCrtKeySpec localRSAPrivateCrtKeySpec1 = (RSAPrivateCrtKeySpec)paramKeySpec;
      // setLength(0) followed by insert at 0 leaves the buffer holding only the tag, whatever it
      // held before.
      paramStringBuffer.setLength(0);
      paramStringBuffer.insert(0, "RSAPrivateKeyCRT");
      BigInteger localBigInteger1 = localRSAPrivateCrtKeySpec1.getModulus();
      BigInteger localBigInteger2 = localRSAPrivateCrtKeySpec1.getPublicExponent();
      BigInteger localBigInteger3 = localRSAPrivateCrtKeySpec1.getPrivateExponent();
      BigInteger localBigInteger4 = localRSAPrivateCrtKeySpec1.getPrimeP();
      BigInteger localBigInteger5 = localRSAPrivateCrtKeySpec1.getPrimeQ();
      BigInteger localBigInteger6 = localRSAPrivateCrtKeySpec1.getPrimeExponentP();
      BigInteger localBigInteger7 = localRSAPrivateCrtKeySpec1.getPrimeExponentQ();
      BigInteger localBigInteger8 = localRSAPrivateCrtKeySpec1.getCrtCoefficient();
      byte[] arrayOfByte1 = BigIntegers.toBytes(localBigInteger1);
      byte[] arrayOfByte2 = BigIntegers.toBytes(localBigInteger2);
      byte[] arrayOfByte3 = BigIntegers.toBytes(localBigInteger3);
      byte[] arrayOfByte4 = BigIntegers.toBytes(localBigInteger4);
      byte[] arrayOfByte5 = BigIntegers.toBytes(localBigInteger5);
      byte[] arrayOfByte6 = BigIntegers.toBytes(localBigInteger6);
      byte[] arrayOfByte7 = BigIntegers.toBytes(localBigInteger7);
      byte[] arrayOfByte8 = BigIntegers.toBytes(localBigInteger8);
      // The order is modulus, public exponent, private exponent, p, q, dP, dQ and CRT coefficient;
      // getKeySpecOfType reads an eight-element array in this order.
      return new byte[][] { arrayOfByte1, arrayOfByte2, arrayOfByte3, arrayOfByte4, arrayOfByte5, arrayOfByte6, arrayOfByte7, arrayOfByte8 };
    }
    if ((paramKeySpec instanceof RSAPrivateKeySpec))
    {
      RSAPrivateKeySpec localRSAPrivateKeySpec = (RSAPrivateKeySpec)paramKeySpec;
      paramStringBuffer.setLength(0);
      paramStringBuffer.insert(0, "RSAPrivateKey");
      byte[] arrayOfByte9 = BigIntegers.toBytes(localRSAPrivateKeySpec.getModulus());
      byte[] arrayOfByte10 = BigIntegers.toBytes(localRSAPrivateKeySpec.getPrivateExponent());
      return new byte[][] { arrayOfByte9, arrayOfByte10 };
    }
    // A PKCS11 spec carries no RSA numbers. Its tag is KeyToken, and the two arrays are the spec's
    // manufacturer id and internal key.
    if ((paramKeySpec instanceof PKCS11KeySpec))
    {
      PKCS11KeySpec localPKCS11KeySpec = (PKCS11KeySpec)paramKeySpec;
      paramStringBuffer.setLength(0);
      paramStringBuffer.insert(0, "KeyToken");
      return new byte[][] { localPKCS11KeySpec.getManufacturerId(), localPKCS11KeySpec.getInternalKey() };
    }
    throw new InvalidKeySpecException("Key spec not RSA.");
  }
  
  protected KeySpec getPublicKeySpec(Key paramKey)
    throws InvalidKeySpecException
  {
    // Library keys are read through their key data. A component error becomes
    // InvalidKeySpecException, and the original exception is dropped.
    if ((paramKey instanceof AbstractPublicKey))
    {
      ExtendedKeyInterface localExtendedKeyInterface1 = ((AbstractPublicKey)paramKey).getKeyData();
      byte[][] arrayOfByte;
      try
      {
        arrayOfByte = localExtendedKeyInterface1.getComponents("RSAPublicKey");
      }
      catch (CryptoException localCryptoException1)
      {
        throw new InvalidKeySpecException("Wrong key, RSAPublicKey expected.");
      }
      // new BigInteger(1, bytes) reads the bytes as unsigned big-endian, so a modulus whose first
      // byte is 0x80 still comes out positive.
      BigInteger localBigInteger3 = new BigInteger(1, arrayOfByte[0]);
      BigInteger localBigInteger4 = new BigInteger(1, arrayOfByte[1]);
      return new RSAPublicKeySpec(localBigInteger3, localBigInteger4);
    }
    // Other RSAPublicKey implementations are read through the standard interface getters.
    if ((paramKey instanceof RSAPublicKey))
    {
      RSAPublicKey localRSAPublicKey = (RSAPublicKey)paramKey;
      BigInteger localBigInteger1 = localRSAPublicKey.getModulus();
      BigInteger localBigInteger2 = localRSAPublicKey.getPublicExponent();
      return new RSAPublicKeySpec(localBigInteger1, localBigInteger2);
    }
    throw new InvalidKeySpecException("Key spec does not match the key.");
  }
  
  protected KeySpec getKeySpecOfType(Key paramKey, String paramString)
    throws InvalidKeySpecException
  {
    // The type name is matched by exact string against only the two private spec class names. Any
    // other name, including the public spec name, falls through to InvalidKeySpecException.
    if (paramString.equals("java.security.spec.RSAPrivateKeySpec"))
    {
      if ((paramKey instanceof AbstractPrivateKey))
      {
        TokenSink localTokenSink1 = ((AbstractPrivateKey)paramKey).getKeyData();
        byte[][] arrayOfByte1;
        try
        {
          arrayOfByte1 = localTokenSink1.getComponents("RSAPrivateKey");
        }
        catch (CryptoException localCryptoException2)
        {
          throw new InvalidKeySpecException("Wrong key, RSAPrivateKey expected.");
        }
        // The private exponent is converted to a BigInteger before its bytes are zeroed, and the
        // BigInteger holds its own value, so the zeroing does not affect the result.
        BigInteger localBigInteger1 = new BigInteger(1, arrayOfByte1[0]);
        BigInteger localBigInteger2 = new BigInteger(1, arrayOfByte1[1]);
        // Wipe the private exponent copy once it has been converted.
        for (int i = 0; i < arrayOfByte1[1].length; i++) {
          arrayOfByte1[1][i] = 0;
        }
        return new RSAPrivateKeySpec(localBigInteger1, localBigInteger2);
      }
      // A key that is not a library key falls back to the RSAPrivateKey getters. No byte arrays
      // are produced on this path, so nothing is zeroed.
      if ((paramKey instanceof RSAPrivateKey))
      {
        RSAPrivateKey localRSAPrivateKey = (RSAPrivateKey)paramKey;
        BigInteger localBigInteger3 = localRSAPrivateKey.getModulus();
        BigInteger localBigInteger4 = localRSAPrivateKey.getPrivateExponent();
        return new RSAPrivateKeySpec(localBigInteger3, localBigInteger4);
      }
      throw new InvalidKeySpecException("Key spec does not match the key.");
    }
    // A library key must yield the RSAPrivateKeyCRT components. A standard key must implement
    // RSAPrivateCrtKey; a plain RSAPrivateKey is rejected here.
    if (paramString.equals("java.security.spec.RSAPrivateCrtKeySpec"))
    {
      if ((paramKey instanceof AbstractPrivateKey))
      {
        TokenSink localTokenSink2 = ((AbstractPrivateKey)paramKey).getKeyData();
        byte[][] arrayOfByte2;
        try
        {
          arrayOfByte2 = localTokenSink2.getComponents("RSAPrivateKeyCRT");
        }
        catch (CryptoException localCryptoException3)
        {
          throw new InvalidKeySpecException("Wrong key, RSAPrivateKeyCRT expected.");
        }
        // A null array, or one of any length other than eight, counts as a mismatch. For example,
        // key data that returns only a modulus and a private exponent is rejected.
        if ((arrayOfByte2 != null) && (arrayOfByte2.length == 8))
        {
          // The indices follow encodeSpecTagged's CRT order: 0 modulus, 1 public exponent, 2
          // private exponent, 3 p, 4 q, 5 dP, 6 dQ, 7 coefficient.
          BigInteger localBigInteger5 = new BigInteger(1, arrayOfByte2[0]);
          BigInteger localBigInteger6 = new BigInteger(1, arrayOfByte2[1]);
          BigInteger localBigInteger7 = new BigInteger(1, arrayOfByte2[2]);
          BigInteger localBigInteger8 = new BigInteger(1, arrayOfByte2[3]);
          BigInteger localBigInteger9 = new BigInteger(1, arrayOfByte2[4]);
          BigInteger localBigInteger10 = new BigInteger(1, arrayOfByte2[5]);
          BigInteger localBigInteger11 = new BigInteger(1, arrayOfByte2[6]);
          BigInteger localBigInteger12 = new BigInteger(1, arrayOfByte2[7]);
          // Wipe the private components; modulus and public exponent are left intact.
          for (int j = 2; j <= 7; j++) {
            for (int k = 0; k < arrayOfByte2[j].length; k++) {
              arrayOfByte2[j][k] = 0;
            }
          }
          return new RSAPrivateCrtKeySpec(localBigInteger5, localBigInteger6, localBigInteger7, localBigInteger8, localBigInteger9, localBigInteger10, localBigInteger11, localBigInteger12);
        }
        throw new InvalidKeySpecException("Key spec does not match the key.");
      }
      // This test comes after the AbstractPrivateKey test, so a library key that also implements
      // RSAPrivateCrtKey takes the key-data path.
      if ((paramKey instanceof RSAPrivateCrtKey))
      {
        RSAPrivateCrtKey localRSAPrivateCrtKey = (RSAPrivateCrtKey)paramKey;
        BigInteger localBigInteger13 = localRSAPrivateCrtKey.getModulus();
        BigInteger localBigInteger14 = localRSAPrivateCrtKey.getPublicExponent();
        BigInteger localBigInteger15 = localRSAPrivateCrtKey.getPrivateExponent();
        BigInteger localBigInteger16 = localRSAPrivateCrtKey.getPrimeP();
        BigInteger localBigInteger17 = localRSAPrivateCrtKey.getPrimeQ();
        BigInteger localBigInteger18 = localRSAPrivateCrtKey.getPrimeExponentP();
        BigInteger localBigInteger19 = localRSAPrivateCrtKey.getPrimeExponentQ();
        BigInteger localBigInteger20 = localRSAPrivateCrtKey.getCrtCoefficient();
        return new RSAPrivateCrtKeySpec(localBigInteger13, localBigInteger14, localBigInteger15, localBigInteger16, localBigInteger17, localBigInteger18, localBigInteger19, localBigInteger20);
      }
      throw new InvalidKeySpecException("Key spec does not match the key.");
    }
    throw new InvalidKeySpecException("Key spec does not match the key.");
  }
  
  /**
   * Chooses the spec from the kind of key alone. Public library keys give RSAPublicKeySpec,
   * private library keys give RSAPrivateKeySpec (never the CRT form), and keys of any other class
   * are rejected.
   */
  protected KeySpec getKeySpec(Key paramKey)
    throws InvalidKeySpecException
  {
    if ((paramKey instanceof AbstractPublicKey))
    {
      ExtendedKeyInterface localExtendedKeyInterface1 = ((AbstractPublicKey)paramKey).getKeyData();
      // Public components come from exportComponents rather than getComponents, and the key data
      // is disposed right after they are read, before they are converted.
      byte[][] arrayOfByte1 = localExtendedKeyInterface1.exportComponents();
      localExtendedKeyInterface1.dispose();
      BigInteger localBigInteger1 = new BigInteger(1, arrayOfByte1[0]);
      BigInteger localBigInteger2 = new BigInteger(1, arrayOfByte1[1]);
      return new RSAPublicKeySpec(localBigInteger1, localBigInteger2);
    }
    if ((paramKey instanceof AbstractPrivateKey))
    {
      TokenSink localTokenSink = ((AbstractPrivateKey)paramKey).getKeyData();
      byte[][] arrayOfByte2;
      try
      {
        arrayOfByte2 = localTokenSink.getComponents("RSAPrivateKey");
      }
      catch (CryptoException localCryptoException)
      {
        throw new InvalidKeySpecException("Wrong key, RSAPrivateKey expected.");
      }
      BigInteger localBigInteger3 = new BigInteger(1, arrayOfByte2[0]);
      BigInteger localBigInteger4 = new BigInteger(1, arrayOfByte2[1]);
      // As in getKeySpecOfType, only index 1, the private exponent, is zeroed; the modulus bytes
      // are left as they are.
      for (int i = 0; i < arrayOfByte2[1].length; i++) {
        arrayOfByte2[1][i] = 0;
      }
      return new RSAPrivateKeySpec(localBigInteger3, localBigInteger4);
    }
    throw new InvalidKeySpecException("Key spec does not match the key.");
  }
  
  /**
   * A null key gives false. Otherwise the algorithm name must equal "RSA" exactly, so "rsa" does
   * not match.
   */
  protected boolean supportsKey(Key paramKey)
  {
    if (paramKey == null) {
      return false;
    }
    return paramKey.getAlgorithm().equals("RSA");
  }
  
  /**
   * specNames is filled on the first call, and the same list is returned on later calls. The
   * public spec name is supplied separately by getPublicSpecName.
   */
  protected List getSupportedSpecs()
  {
    if (specNames == null)
    {
      specNames = new ArrayList();
      specNames.add("java.security.spec.RSAPrivateKeySpec");
      specNames.add("java.security.spec.RSAPrivateCrtKeySpec");
    }
    return specNames;
  }
  
  protected String getPublicSpecName()
  {
    return "java.security.spec.RSAPublicKeySpec";
  }
  
  protected String getKeyGenSpecName()
  {
    return "com.rsa.jsafe.security.spec.RSAKeyGenTestParameterSpec";
  }
}
