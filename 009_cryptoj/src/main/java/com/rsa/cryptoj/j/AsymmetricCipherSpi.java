/*
 * Adapts the JCE CipherSpi contract to an asymmetric CipherEngine9 that a subclass builds in
 * createEngine. engineInit turns the key into engine parameters and records opMode. The update and
 * doFinal methods then route each call by opMode, so engineInit must come before them: the engine
 * field is null until init reaches ensureEngine. engineWrap encrypts a key's encoding through
 * engineDoFinal. engineUnwrap decrypts and rebuilds a Key with the context's provider factories.
 * An EmptySpec passed to init wipes and drops the engine, and the next init builds a new one.
 */
package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.CipherEngine9;
import com.rsa.cryptoj.provider.CipherMarker;
import com.rsa.cryptoj.provider.CryptoException2;
import com.rsa.cryptoj.provider.CryptoRuntimeException;
import com.rsa.cryptoj.provider.EngineFactory;
import com.rsa.cryptoj.provider.EmptySpec;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.KeyParser;
import com.rsa.cryptoj.provider.ProviderFactory2;
import com.rsa.cryptoj.provider.PublicKeyParams;
import com.rsa.cryptoj.provider.RandomAlgorithm;
import com.rsa.cryptoj.provider.ValueBuffer;
import com.rsa.jsafe.provider.JsafeJCE;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base for asymmetric cipher SPIs (RSA, ECIES; its subclasses call it JsafeCipherSpi). Subclasses
 * create the engine in createEngine() and load keys through initPrivate/initPublic. DECRYPT and
 * UNWRAP modes use the engine's processUpdate/processBytes/finishBytes/decryptFinal/clearState
 * calls; every other mode its processBytes/processInto/finish/finishDecrypt/reset8 calls.
 */
public abstract class AsymmetricCipherSpi extends CipherSpi {
  protected static final String NULL_KEY_MESSAGE = "Invalid key, was null.";
  protected static final String NOT_INITIALIZED_MESSAGE = "Cipher has not been initialized.";
  protected static final String INVALID_KEY_MESSAGE = "Invalid key.";
  protected static final String NO_ENCODING_MESSAGE = "No encoding.";
  /**
   * Used as the ProviderException message in both engineUpdate forms and as the
   * IllegalBlockSizeException message in both engineDoFinal forms.
   */
  protected static final String INVALID_INPUT_MESSAGE = "The input was invalid.";
  /**
   * Null before the first init and after release(). The update and final methods use it without a
   * null check, so they require a prior successful init.
   */
  protected CipherEngine9 engine;
  /**
   * The opMode from the last successful init path, which selects the engine's direction.
   */
  protected int opMode;
  /**
   * Passed to KeyParser so keys are translated for this algorithm; engineUnwrap's parameter of the
   * same name hides it there.
   */
  protected String algorithm;
  /**
   * Shared by default random generation, key translation and the provider lookup in engineUnwrap.
   */
  protected FipsContext context;

  /**
   * The integrity check runs on every construction, before any field is set; no engine is created
   * here.
   */
  public AsymmetricCipherSpi(String algorithm, FipsContext context) {
    JsafeJCE.ensureSelfIntegrity(true);
    this.algorithm = algorithm;
    this.context = context;
  }

  /**
   * These ciphers expose no IV, so callers always get null.
   */
  protected byte[] engineGetIV() {
    return null;
  }

  /**
   * After initParameters, the main init runs with a null spec, so initSpec(null) is called next
   * and must leave what initParameters set usable.
   */
  public void engineInit(int opMode, Key key, AlgorithmParameters params, SecureRandom sr)
      throws InvalidKeyException, InvalidAlgorithmParameterException {
    initParameters(params);
    engineInit(opMode, key, (AlgorithmParameterSpec) null, sr);
  }

  /**
   * This overload cannot throw InvalidAlgorithmParameterException, so a spec failure keeps only
   * its message inside an InvalidKeyException.
   */
  public void engineInit(int opMode, Key key, SecureRandom sr) throws InvalidKeyException {

    try {
      engineInit(opMode, key, (AlgorithmParameterSpec) null, sr);
    } catch (InvalidAlgorithmParameterException e) {
      throw new InvalidKeyException(e.getMessage());
    }
  }

  /**
   * An EmptySpec only releases the engine and returns. The key and mode stay untouched.
   */
  public void engineInit(
      int opMode, Key key, AlgorithmParameterSpec params, SecureRandom sr)
      throws InvalidKeyException, InvalidAlgorithmParameterException {
    if (params instanceof EmptySpec) {
      release();
      return;
    }
    // The spec is applied before the key check, so a null key is reported only after the subclass
    // has taken the spec.
    initSpec(params);

    // A non-PublicKey, non-PrivateKey key is rejected later, inside the try block.
    if (key == null) {
      throw new InvalidKeyException(INVALID_KEY_MESSAGE);
    }
    // The mode is recorded before the engine exists, so the mode is kept even if a later step throws.
    this.opMode = opMode;

    try {
      // Creates the engine only when it is absent. A re-init reuses the existing one.
      ensureEngine();

      // This generator is handed to initPublic or initPrivate, which decide whether the engine
      // keeps it.
      ValueBuffer rng = null;
      // With no SecureRandom given, a default generator is built: the FIPS 186 generator in Java.
      if (sr == null) {
        rng = EngineFactory.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA).create(context);
      } else {
        rng = EngineFactory.wrapRandom(sr, context);
      }
      // Public keys become PublicKeyParams and private keys CipherMarker. Any other key type, such as a secret key, is
      // rejected.
      if (key instanceof PublicKey) {
        PublicKeyParams params2 = KeyParser.translateToKey(algorithm, key, context);
        initPublic(params2, rng);
        // The translated parameters are wiped right after init, so the engine must already hold
        // whatever it needs from them.
        ArrayWiper.wipe(params2);
      } else if (key instanceof PrivateKey) {
        CipherMarker params2 = KeyParser.translateToRawKey(algorithm, key, context);
        initPrivate(params2, rng);
        ArrayWiper.wipe(params2);
      } else {
        throw new InvalidKeyException(INVALID_KEY_MESSAGE);
      }
    } catch (GeneralSecurityException e) {
      throw new InvalidKeyException(
          "Could not initialize for asymmetric operation: " + e.getMessage());
    } catch (CryptoRuntimeException e) {
      throw new InvalidKeyException(INVALID_KEY_MESSAGE);
    }
  }

  protected abstract void initPrivate(CipherMarker params, ValueBuffer sr)
      throws InvalidKeyException;

  protected abstract void initPublic(PublicKeyParams params, ValueBuffer sr)
      throws InvalidKeyException;

  /**
   * A CryptoRuntimeException is rethrown as a ProviderException.
   */
  public byte[] engineUpdate(byte[] bytes, int offset, int len) {
    try {
      byte[] result = null;

      // opMode is not checked at init, so ENCRYPT_MODE, WRAP_MODE and any other value take the
      // default branch.
      switch (opMode) {
        case Cipher.DECRYPT_MODE:
        case Cipher.UNWRAP_MODE:
          result = engine.processUpdate(bytes, offset, len);
          break;
        default:
          result = engine.processBytes(bytes, offset, len);
      }
      return result;
    } catch (CryptoRuntimeException e) {
      throw new ProviderException(INVALID_INPUT_MESSAGE, e);
    }
  }

  /**
   * A CryptoRuntimeException is rethrown as a ProviderException.
   */
  public int engineUpdate(byte[] in, int inOffset, int len, byte[] out, int outOffset) {
    try {
      int updated = 0;

      // Both branches write into out at outOffset and return the number of bytes written there.
      switch (opMode) {
        case Cipher.DECRYPT_MODE:
        case Cipher.UNWRAP_MODE:
          updated = engine.processBytes(in, inOffset, len, out, outOffset);
          break;
        default:
          updated = engine.processInto(in, inOffset, len, out, outOffset);
      }
      return updated;
    } catch (CryptoRuntimeException e) {
      throw new ProviderException(INVALID_INPUT_MESSAGE, e);
    }
  }

  /**
   * The final call writes at outOffset + updated, so its output follows the streamed part. If the
   * update writes 0 bytes and the final writes 32, the method returns 32, filling out[outOffset]
   * to out[outOffset + 31].
   */
  public int engineDoFinal(byte[] in, int inOffset, int inLength, byte[] out, int outOffset)
      throws IllegalBlockSizeException, BadPaddingException {
    try {
      int updated = 0;
      int finished = 0;

      switch (opMode) {
        case Cipher.DECRYPT_MODE:
        case Cipher.UNWRAP_MODE:
          updated = engine.processBytes(in, inOffset, inLength, out, outOffset);
          finished = engine.decryptFinal(out, outOffset + updated);
          // The engine is reset only after both steps succeed; if either throws, the clearState or
          // reset8 call is skipped.
          engine.clearState();
          break;
        default:
          updated = engine.processInto(in, inOffset, inLength, out, outOffset);
          finished = engine.finishDecrypt(out, outOffset + updated);
          engine.reset8();
      }
      return updated + finished;
    } catch (CryptoException2 x) {
      throw new BadPaddingException(x.getMessage());
    } catch (CryptoRuntimeException e) {
      throw new IllegalBlockSizeException(INVALID_INPUT_MESSAGE);
    }
  }

  public byte[] engineDoFinal(byte[] bytes, int offset, int len)
      throws IllegalBlockSizeException, BadPaddingException {
    try {
      byte[] updated1 = null;
      byte[] updated2 = null;

      switch (opMode) {
        case Cipher.DECRYPT_MODE:
        case Cipher.UNWRAP_MODE:
          updated1 = engine.processUpdate(bytes, offset, len);
          updated2 = engine.finishBytes();
          engine.clearState();
          // Joins the update and final outputs in order; with 0 and 32 bytes the result has 32
          // bytes.
          byte[] tmp = new byte[updated1.length + updated2.length];
          System.arraycopy(updated1, 0, tmp, 0, updated1.length);
          System.arraycopy(updated2, 0, tmp, updated1.length, updated2.length);
          return tmp;
        default:
          updated1 = engine.processBytes(bytes, offset, len);
          updated2 = engine.finish();
          engine.reset8();
          byte[] tmp2 = new byte[updated1.length + updated2.length];
          System.arraycopy(updated1, 0, tmp2, 0, updated1.length);
          System.arraycopy(updated2, 0, tmp2, updated1.length, updated2.length);
          return tmp2;
      }
    } catch (CryptoException2 x) {
      throw new BadPaddingException(x.getMessage());
    } catch (CryptoRuntimeException e) {
      throw new IllegalBlockSizeException(INVALID_INPUT_MESSAGE);
    }
  }

  /**
   * Wrapping is a doFinal over the key's encoding in the current opMode, so WRAP_MODE takes the
   * default engine branch.
   */
  public byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
    if (key == null) {
      throw new InvalidKeyException("Key is null.");
    }

    try {
      byte[] wrappedKey = key.getEncoded();
      if (wrappedKey == null) {
        throw new InvalidKeyException("Encoded key data is null.");
      }
      return engineDoFinal(wrappedKey, 0, wrappedKey.length);
    } catch (BadPaddingException e) {
      // engineWrap cannot throw BadPaddingException, so a padding failure is reported as an
      // illegal block size.
      throw new IllegalBlockSizeException("The padding is invalid.");
    }
  }

  protected Key engineUnwrap(byte[] bytes, String algorithm, int type)
      throws InvalidKeyException, NoSuchAlgorithmException {
    // The type is checked before any decryption, so an unsupported type never touches the engine.
    if (type != Cipher.SECRET_KEY
        && type != Cipher.PUBLIC_KEY
        && type != Cipher.PRIVATE_KEY) {
      throw new InvalidKeyException("Specified wrappedKeyType not supported.");
    }

    // An empty array is rejected with the same message as null.
    if (bytes == null || bytes.length == 0) {
      throw new InvalidKeyException("Wrapped key is null.");
    }

    Provider p = ProviderFactory2.getProvider(context);
    byte[] encoded = null;
    try {
      // Decryption ends in doFinal, which resets the engine. Both failure kinds become
      // InvalidKeyException with their message.
      encoded = engineDoFinal(bytes, 0, bytes.length);
    } catch (IllegalBlockSizeException e) {
      throw new InvalidKeyException(e.getMessage());
    } catch (BadPaddingException e) {
      throw new InvalidKeyException(e.getMessage());
    }
    if (type == Cipher.SECRET_KEY) {
      SecretKeyFactory keyFactory = null;

      try {
        // If the provider has no SecretKeyFactory for the algorithm, a plain SecretKeySpec over
        // the decrypted bytes is returned instead.
        keyFactory = SecretKeyFactory.getInstance(algorithm, p);
      } catch (NoSuchAlgorithmException x) {
        return new SecretKeySpec(encoded, algorithm);
      }
      try {
        return keyFactory.generateSecret(new SecretKeySpec(encoded, algorithm));
      } catch (InvalidKeySpecException e) {
        // A factory that rejects the bytes is reported as NoSuchAlgorithmException.
        throw new NoSuchAlgorithmException(e.getMessage());
      }
    } else {
      // Unlike the secret-key case, a missing KeyFactory here is not caught, and its
      // NoSuchAlgorithmException reaches the caller.
      KeyFactory keyFactory = KeyFactory.getInstance(algorithm, p);
      try {
        if (type == Cipher.PUBLIC_KEY) {
          // Public keys are read as X.509 SubjectPublicKeyInfo encodings, private keys as PKCS#8.
          return keyFactory.generatePublic(new X509EncodedKeySpec(encoded));
        } else {
          return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(encoded));
        }
      } catch (InvalidKeySpecException e) {
        throw new NoSuchAlgorithmException(e.getMessage());
      }
    }
  }

  protected abstract void initSpec(AlgorithmParameterSpec param)
      throws InvalidAlgorithmParameterException;

  protected abstract void initParameters(AlgorithmParameters param)
      throws InvalidAlgorithmParameterException;

  /**
   * Must assign the engine field: ensureEngine calls it without checking the result, and every
   * later operation uses the field.
   */
  protected abstract void createEngine();

  /**
   * Creates the engine lazily, only when it is null.
   */
  protected void ensureEngine() {
    // A re-init keeps the existing engine, so initPublic/initPrivate must reconfigure it fully.
    if (engine == null) {
      createEngine();
    }
  }

  /**
   * After a release, the next init builds a new engine through createEngine().
   */
  protected void release() {
    // The engine is wiped before the reference is dropped.
    ArrayWiper.wipe(engine);
    engine = null;
  }
}
