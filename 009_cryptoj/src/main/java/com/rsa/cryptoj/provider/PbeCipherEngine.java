/*
 * Adapts a password-based cipher to the JCE CipherSpi interface. The constructor resolves an
 * engine through EngineFactory3 from the digest argument and selects another from the VariantBase.
 * initCipherEngine wraps these, with the base engine and mode, into a single WrappedCipherEngine.
 * applyParameters passes the salt and iteration count from a PBEParameterSpec to that wrapped
 * engine, and loadKey turns the secret key's encoded bytes into a password. engineGetParameters
 * reads the salt and iteration count back, so the wrapped engine must already exist.
 */
package com.rsa.cryptoj.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.PBEParameterSpec;

public class PbeCipherEngine
  extends CipherSpiBase
{
  private static final String PBE_PARAM_SPEC_NAME = "javax.crypto.spec.PBEParameterSpec";
  protected CipherEngine7 prfEngine;
  protected PbeEngine2 saltCipher;
  
  public PbeCipherEngine(String name, AlgorithmId3 algorithm, CurveId digest, FipsContext fipsContext)
  {
    this(name, algorithm, digest, VariantBase.DEFAULT, fipsContext);
  }
  
  public PbeCipherEngine(String name, AlgorithmId3 algorithm, CurveId digest, VariantBase variant, FipsContext fipsContext)
  {
    super(name, algorithm, CipherModeType.DEFAULT, null, fipsContext);
    this.prfEngine = EngineFactory3.resolveFactory(digest, ImplementationType.JAVA).createWithContext(fipsContext);
    this.saltCipher = Variant.select(variant).createReader(fipsContext);
  }
  
  /**
   * Padding and mode requests are accepted and ignored; neither call throws.
   */
  public void engineSetPadding(String padding)
    throws NoSuchPaddingException
  {}
  
  public void engineSetMode(String mode)
    throws NoSuchAlgorithmException
  {}
  
  public AlgorithmParameters engineGetParameters()
  {
    try
    {
      // Index 0 of the key-size array is the iteration count that applyParameters stored. Either
      // checked exception yields null instead of parameters.
      AlgorithmParameters parameters = AlgorithmParameters.getInstance("PBE", ProviderFactory2.getProvider(this.randomSource));
      int[] pbeParams = this.cipherEngine.getKeySizes();
      byte[] salt = this.cipherEngine.getState();
      parameters.init(new PBEParameterSpec(salt, pbeParams[0]));
      return parameters;
    }
    catch (NoSuchAlgorithmException e)
    {
      return null;
    }
    catch (InvalidParameterSpecException e)
    {
      return null;
    }
  }
  
  public void engineInit(int opmode, Key key, SecureRandom random)
    throws InvalidKeyException
  {
    // Initialising with a key alone is always refused.
    throw new InvalidKeyException("Default parameters not supported");
  }
  
  public void engineInit(int opmode, Key key, AlgorithmParameters parameters, SecureRandom random)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    if (parameters == null) {
      throw new InvalidAlgorithmParameterException("AlgorithmParameters was null.");
    }
    try
    {
      // The parameters are converted to a PBEParameterSpec and passed to the spec overload
      // inherited from CipherSpiBase. A conversion failure becomes
      // InvalidAlgorithmParameterException.
      engineInit(opmode, key, parameters.getParameterSpec(classForName("javax.crypto.spec.PBEParameterSpec")), random);
    }
    catch (InvalidParameterSpecException e)
    {
      throw new InvalidAlgorithmParameterException("Bad Algorithm Parameters.");
    }
  }
  
  protected void applyParameters(AlgorithmParameterSpec spec, ValueBuffer random)
    throws InvalidAlgorithmParameterException
  {
    // Example: with the BLOCK_SIZE_SCHEME algorithm, a PKCS12 variant and no spec, the engine
    // receives {10, 128} and eight random salt bytes. Other algorithms get only the iteration
    // count, and any spec other than PBEParameterSpec is rejected.
    int[] pbeParams = new int[1];
    byte[] salt = new byte[8];
    if (this.engine.getAlgorithm() == AlgorithmId3.BLOCK_SIZE_SCHEME)
    {
      pbeParams = new int[2];
      pbeParams[1] = this.saltCipher.getAlgorithmId() == VariantBase.PKCS12 ? 128 : 64;
    }
    if (spec != null)
    {
      if ((spec instanceof PBEParameterSpec))
      {
        salt = ((PBEParameterSpec)spec).getSalt();
        pbeParams[0] = ((PBEParameterSpec)spec).getIterationCount();
      }
      else
      {
        throw new InvalidAlgorithmParameterException("Bad parameters.");
      }
    }
    else
    {
      random.writeBytes(salt);
      pbeParams[0] = 10;
    }
    try
    {
      this.cipherEngine.setKeySizes(pbeParams);
      this.cipherEngine.appendBuffer(salt, 0, salt.length);
    }
    catch (CryptoRuntimeException e)
    {
      throw new InvalidAlgorithmParameterException("Bad parameters: " + e.getMessage());
    }
  }
  
  protected void loadKey(Key key)
    throws InvalidKeyException
  {
    if (key == null) {
      throw new InvalidKeyException("Invalid key, was null");
    }
    if ((key instanceof SecretKey)) {
      try
      {
        // BigIntegerCodec.toChars turns the key's encoded bytes into password characters. The
        // engine that receives them is created once, from the wrapped cipher's key type, so
        // initCipherEngine must have run before the first key load.
        if (this.paddingEngine == null) {
          this.paddingEngine = Mode.getInstance(this.cipherEngine.getKeyType(), ImplementationType.JAVA).create(this.randomSource);
        }
        char[] password = BigIntegerCodec.toChars(key.getEncoded());
        this.paddingEngine.setChars(password, 0, password.length);
      }
      catch (CryptoRuntimeException e)
      {
        throw new InvalidKeyException(e.getMessage());
      }
    } else {
      throw new InvalidKeyException("Invalid key.");
    }
  }
  
  void initCipherEngine()
  {
    // The wrapped cipher is built once, and later calls keep the first instance.
    // CipherEngineFactory.createWrappedCipher's product; the factory is out with its other products.
    if (this.cipherEngine == null) {
      this.cipherEngine = new WrappedCipherEngine(this.prfEngine, this.engine, this.mode, this.saltCipher);
    }
  }
}
