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

/**
 * Password-based cipher. The key's encoded bytes become the password, and the salt and iteration
 * count come from a PBEParameterSpec or are generated.
 */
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
    this.prfEngine = EngineFactory3.resolveFactory(digest, ImplementationType.JAVA).create(this.context);
    this.saltCipher = Variant.getFactory(variant).create(this.context);
  }
  
  /**
   * Any padding name is accepted and ignored.
   */
  public void engineSetPadding(String padding)
    throws NoSuchPaddingException
  {}
  
  /**
   * Any mode name is accepted and ignored.
   */
  public void engineSetMode(String mode)
    throws NoSuchAlgorithmException
  {}
  
  public AlgorithmParameters engineGetParameters()
  {
    try
    {
      // Reports the current salt and the iteration count from parameter slot 0. Returns null if
      // the provider has no PBE parameters or rejects the spec.
      AlgorithmParameters parameters = AlgorithmParameters.getInstance("PBE", ProviderFactory2.getProvider(this.context));
      int[] pbeParams = this.cipher.getParameters();
      byte[] salt = this.cipher.getSalt();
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
    // Always fails, because the salt and iteration count must come through parameters.
    throw new InvalidKeyException("Default parameters not supported");
  }
  
  public void engineInit(int opmode, Key key, AlgorithmParameters parameters, SecureRandom random)
    throws InvalidKeyException, InvalidAlgorithmParameterException
  {
    // A null AlgorithmParameters is rejected before any conversion.
    if (parameters == null) {
      throw new InvalidAlgorithmParameterException("AlgorithmParameters was null.");
    }
    try
    {
      // Unwraps the PBEParameterSpec and delegates to the spec-based engineInit.
      engineInit(opmode, key, parameters.getParameterSpec(ClassLoaderHelper.loadClass("javax.crypto.spec.PBEParameterSpec")), random);
    }
    catch (InvalidParameterSpecException e)
    {
      throw new InvalidAlgorithmParameterException("Bad Algorithm Parameters.");
    }
  }
  
  protected void applyParameters(AlgorithmParameterSpec spec, RandomSource random)
    throws InvalidAlgorithmParameterException
  {
    // Slot 0 holds the iteration count, and the salt defaults to 8 bytes.
    int[] pbeParams = new int[1];
    byte[] salt = new byte[8];
    // Block-size schemes take a second slot, which is 128 for the large-block variants and 64
    // otherwise.
    if (this.engine.getFamily() == AlgorithmId3.BLOCK_SIZE_SCHEME)
    {
      pbeParams = new int[2];
      if ((this.saltCipher.getFamily() == VariantBase.LARGE_BLOCK_VARIANT) || (this.saltCipher.getFamily() == VariantBase.LARGE_BLOCK)) {
        pbeParams[1] = 128;
      } else {
        pbeParams[1] = 64;
      }
    }
    if (spec != null)
    {
      // Any spec other than PBEParameterSpec is rejected.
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
      // With no spec, a fresh random 8-byte salt and an iteration count of 10 are used.
      random.nextBytes(salt);
      pbeParams[0] = 10;
    }
    try
    {
      // Library errors are rethrown as InvalidAlgorithmParameterException with the original
      // message.
      this.cipher.setParameters(pbeParams);
      this.cipher.setSalt(salt, 0, 8);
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
        // The key state is created on first use and reused by later inits.
        if (this.keyState == null) {
          this.keyState = Mode.getInstance(this.cipher.getKeyAlgorithm(), ImplementationType.JAVA).create(this.context);
        }
        // The key's encoded bytes are converted into the password characters.
        char[] password = CharConverter.toChars(key.getEncoded());
        this.keyState.setPassword(password, 0, password.length);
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
    if (this.cipher == null) {
      this.cipher = CipherEngineFactory.createWrappedCipher(this.prfEngine, this.engine, this.mode, this.saltCipher);
    }
  }
}
