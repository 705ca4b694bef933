/*
 * Adapts a block cipher to the JCE cipher interface. The constructor builds a block engine, a mode
 * engine and a padding object from the given ids, and engineSetMode and engineSetPadding can
 * replace the last two. The spec-based engineInit runs a fixed sequence: choose a random source,
 * create the combined BasicCipherEngine if absent, record the operation mode, apply IV or CCM/GCM
 * parameters, load the key, then initialize the engine. The other two engineInit overloads funnel
 * into it and translate exceptions. State such as cipherEngine, operationMode, paddingEngine and
 * randomSource is inherited and shared across these steps.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.CCMParameterSpec;
import com.rsa.jsafe.provider.GCMParameterSpec;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public abstract class CipherSpiBase extends AbstractCipherSpi
{
  protected BlockCipherCore engine;
  protected BlockCipherEngine mode;
  protected SecureRandomSource padding;

  private final static String OFB_NAME = "OFB";
  private final static String CFB_NAME = "CFB";
  private final static String INVALID_PARAMS_MSG =
    "Invalid Algorithm Parameters.";
  private final static String INVALID_KEY_MSG = "Invalid key.";


  public CipherSpiBase(String algorithm, AlgorithmId3 block, CipherModeType mode,
      CurveTypeBase padding, FipsContext ctx)
  {
    super(algorithm, ctx);
    // All three components come from factories keyed by the constructor ids and bound to ctx, and
    // the block engine always uses the Java implementation.
    engine = ImplFactory.getInstance(block, ImplementationType.JAVA)
        .createConfigured(ctx);
    this.mode = ModeEngineFactory.select(mode).createDirection(ctx);
    this.padding = ImplementationSelector.select(padding).createWith(ctx);
  }

  public int engineGetBlockSize()
  {
    return engine.getBlockSize();
  }

  /**
   * Returns null when there is no IV yet or when building the parameters fails, because both
   * checked exceptions are swallowed.
   */
  public AlgorithmParameters engineGetParameters()
  {
    AlgorithmParameters params = null;
    try {
      byte[] iv = engineGetIV();
      if (iv != null) {
        params = AlgorithmParameters.getInstance("IV",
            ProviderFactory2.getProvider(randomSource));
        params.init(new IvParameterSpec(iv));
      }
    }
    catch (NoSuchAlgorithmException nsae) { }
    catch (InvalidParameterSpecException ipse) { }
    return params;
  }

  protected void engineSetPadding(String padding) throws NoSuchPaddingException
  {
    // The JCE name is matched case-insensitively and mapped to the internal name "NoPad" before
    // lookup.
    if (padding.equalsIgnoreCase("nopadding")) {
      padding = "NoPad";
    }
    this.padding = ModeResolver.paddingFor(padding, randomSource);
  }

  protected void engineSetMode(String mode) throws NoSuchAlgorithmException
  {
    // Names of three characters or fewer, such as "CBC", pass through unchanged. Longer names
    // carry a feedback size in bits: "CFB8" gives "8" and "CFB-8" skips the dash to give "8". A
    // suffix that is not a number fails here with the feedback-size error, before the prefix is
    // checked.
    if (mode.length() > 3) {
      String n;
      if (mode.indexOf("-") == -1) {
        n = mode.substring(3);
      }
      else {
        n = mode.substring(4);
      }

      int n2 = 0;
      try {
        n2 = Integer.parseInt(n);
      }
      catch (NumberFormatException e) {
        throw new NoSuchAlgorithmException("Invalid feedback size.");
      }
      // Block size in bits. For example, a 16-byte block gives 128, so "CFB8" becomes "CFB-8" and
      // "OFB128" becomes "OFB", while "OFB64" is rejected.
      int x = this.engineGetBlockSize() * 8;
      if (mode.startsWith(CFB_NAME)) {
        if (x < n2) {
          throw new NoSuchAlgorithmException("For CFB, feedback " +
            "size must be less than or equal to the algorithm block size.");
        }
        mode = CFB_NAME + "-" + n;
      }
      else if (mode.startsWith(OFB_NAME)) {
        if (x != n2) {
          throw new NoSuchAlgorithmException("For OFB, feedback " +
            "sizes other than the algorithm block size are not supported " +
            "as they are insecure.");
        }
        mode = OFB_NAME;
      }
      else {
        throw new NoSuchAlgorithmException("Invalid mode.");
      }
    }
    // Resets the previous mode engine before replacing it.
    if (this.mode != null) {
      this.mode.reset();
    }
    this.mode = ModeResolver.getModeEngine(mode, randomSource);
  }

  void initCipherEngine()
  {
    // CipherEngineFactory.createCipher's product; the factory is out with its other products.
    if (cipherEngine == null) {
      // Created only when absent, so later engineInit calls reuse the same combined engine.
      cipherEngine = new BasicCipherEngine(engine, mode, padding);
    }
  }

  public void engineInit(int mode,
                         Key key,
                         SecureRandom random)
                  throws InvalidKeyException
  {
    try {
      engineInit(mode, key, (AlgorithmParameterSpec)null, random);
    }
    catch (InvalidAlgorithmParameterException e) {
      // Without parameters, a failure to derive an IV, such as decrypting in a non-ECB mode,
      // reaches the caller as InvalidKeyException.
      throw new InvalidKeyException(e.getMessage());
    }
  }

  public void engineInit(int mode,
                         Key key,
                         AlgorithmParameters params,
                         SecureRandom random)
                  throws InvalidKeyException,
                         InvalidAlgorithmParameterException
  {
    try {
      AlgorithmParameterSpec spec = null;
      if (params == null) {
        engineInit(mode, key, spec, random);
      }
      else {
        // The IvParameterSpec class is resolved once and cached in the static field, so only IV
        // parameters can be extracted from an AlgorithmParameters object.
        if (ivSpecClass == null) {
          ivSpecClass = classForName("javax.crypto.spec.IvParameterSpec");
        }
        spec = params.getParameterSpec(ivSpecClass);
        engineInit(mode, key, spec, random);
      }
    }
    catch (InvalidParameterSpecException ipse) {
      throw new InvalidAlgorithmParameterException(INVALID_PARAMS_MSG);
    }
  }

  public void engineInit(int mode,
                         Key key,
                         AlgorithmParameterSpec params,
                         SecureRandom random)
                  throws InvalidKeyException,
                         InvalidAlgorithmParameterException
  {
    // An EmptySpec is a signal to release the engines rather than a real parameter set; no key or
    // random source is checked.
    if (params instanceof EmptySpec) {
      releaseEngines();
      return;
    }
    if (key == null) {
      throw new InvalidKeyException("Invalid key: null");
    }
    ValueBuffer param = null;
    if (random == null) {
      // With no caller-supplied SecureRandom, a new FIPS 186 general random generator is created;
      // otherwise the caller's generator is wrapped.
      param = EngineFactory.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA).create(randomSource);
    }
    else {
      param = EngineFactory.wrapRandom(random, randomSource);
    }

    // The order matters: applyParameters needs cipherEngine and operationMode, and initEngine
    // needs the key that loadKey stores in paddingEngine.
    initCipherEngine();
    operationMode = mode;
    applyParameters(params, param);
    loadKey(key);
    initEngine(param);
  }

  protected void applyParameters(AlgorithmParameterSpec params,
                                 ValueBuffer param)
                          throws InvalidAlgorithmParameterException
  {
    // ECB takes no IV, so any supplied parameters are ignored.
    if (mode.getAlgorithmId() == CipherModeType.ECB) {
      return;
    }
    byte[] values;
    try {
      if (params == null) {
        // CCM and GCM need explicit parameters, because a nonce is never generated for them.
        if (mode.getAlgorithmId() == CipherModeType.CCM || mode.getAlgorithmId() == CipherModeType.GCM) {
          throw new InvalidAlgorithmParameterException(INVALID_PARAMS_MSG);
        }
        // without parameters an IV is only generated when encrypting or wrapping
        if ((operationMode == Cipher.ENCRYPT_MODE) || (operationMode == Cipher.WRAP_MODE)) {
          cipherEngine.setParameters(param);
        }
        else {
          throw new InvalidAlgorithmParameterException(INVALID_PARAMS_MSG);
        }
      }
      else if (params instanceof IvParameterSpec) {
        values = ((IvParameterSpec) params).getIV();
        // A plain IV goes to the combined engine, while the CCM and GCM values below are fed to
        // the mode engine.
        cipherEngine.updateBuffer(values, 0, values.length);
      }
      else if (params instanceof CCMParameterSpec) {
        values = ((CCMParameterSpec) params).convertToIV();
        mode.signUpdate(values, 0, values.length);
      }
      else if (params instanceof GCMParameterSpec) {
        values = ((GCMParameterSpec) params).convertToIV();
        mode.signUpdate(values, 0, values.length);
      }
      else {
        throw new InvalidAlgorithmParameterException("Bad parameters: " +
          "IvParameterSpec expected, but was " +
          params.getClass().getName() + " .");
      }
    }
    catch (CryptoRuntimeException e) {
      // Runtime failures from the engines while applying parameters surface as the checked JCE
      // exception.
      throw new InvalidAlgorithmParameterException("Bad parameters: " +
        e.getMessage());
    }
  }

  protected void loadKey(Key key) throws InvalidKeyException 
  {
    if (key instanceof SecretKeyImpl) {
      // Keys from this provider contribute a clone of their key material.
      paddingEngine = (BigNumber) ((SecretKeyImpl)key).getKeyMaterial().clone();
    }
    else if (key instanceof SecretKey) {
      try {
        byte[] bytes = key.getEncoded();
        if (paddingEngine == null) {
          // Other SecretKeys are imported from their encoded bytes into a key object created on
          // first use, of the type the cipher engine reports.
          paddingEngine = Mode.getInstance(cipherEngine.getKeyType(),
            ImplementationType.JAVA).create(randomSource);
        }
        paddingEngine.appendBytes(bytes, 0, bytes.length);
      }
      catch (CryptoRuntimeException e) {
        throw new InvalidKeyException(e.getMessage());
      }
    }
    else {
      // Anything that is not a SecretKey is rejected.
      throw new InvalidKeyException(INVALID_KEY_MSG);
    }
  }

  protected void initEngine(ValueBuffer param)
                     throws InvalidAlgorithmParameterException,
                            InvalidKeyException
  {
    try {
      // Decrypt and unwrap share one initialization call, and every other operation mode uses the
      // other one.
      switch (operationMode) {
        case Cipher.DECRYPT_MODE:
        case Cipher.UNWRAP_MODE:
          cipherEngine.encryptInit(paddingEngine, param);
          break;
        default:
          cipherEngine.decryptInit(paddingEngine, param);
          break;
      }
    }
    catch (CryptoException3 e) {
      // Checked engine errors are reported as key problems, and runtime errors as parameter
      // problems.
      throw new InvalidKeyException(e.getMessage());
    }
    catch (CryptoRuntimeException e) {
      throw new InvalidAlgorithmParameterException(
        "Error in initialization: " + e.getMessage());
    }
  }

  void releaseEngines()
  {
    super.releaseEngines();
    // The inherited release runs first, then the block engine is wiped and the mode engine reset.
    ArrayWiper.wipe(engine);
    if (mode != null) {
      mode.reset();
    }
  }

  boolean isDecrypting()
  {
    return false;
  }

  static Class classForName(String name)
  {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      // A missing class is turned into an error instead of a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class ivSpecClass = null;
}
