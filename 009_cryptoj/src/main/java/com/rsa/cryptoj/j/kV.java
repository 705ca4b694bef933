package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.FipsContext;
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
 * Base for asymmetric cipher SPIs. Subclasses create l_2 in a() and load keys through the two
 * a(params, sr) hooks. DECRYPT and UNWRAP modes use the c/a/t/s calls of l_2; every other mode
 * uses the b/r/q calls.
 */
public abstract class kV extends CipherSpi {
  protected static final String g = "Invalid key, was null.";
  protected static final String h = "Cipher has not been initialized.";
  protected static final String i = "Invalid key.";
  protected static final String j = "No encoding.";
  protected static final String k = "The input was invalid.";
  protected w l_2;
  /**
   * The opMode from the last successful init path, which selects the l_2 direction.
   */
  protected int m;
  protected String n;
  protected FipsContext o;

  public kV(String algorithm, FipsContext context) {
    // Runs on every construction, before any field is set.
    JsafeJCE.ensureSelfIntegrity(true);
    this.n = algorithm;
    this.o = context;
  }

  /**
   * Always null; these ciphers expose no IV.
   */
  protected byte[] engineGetIV() {
    return null;
  }

  /**
   * The parameters are checked by the subclass hook, and then the spec overload runs with a null
   * spec.
   */
  public void engineInit(int opMode, Key key, AlgorithmParameters params, SecureRandom sr)
      throws InvalidKeyException, InvalidAlgorithmParameterException {
    a(params);
    engineInit(opMode, key, (AlgorithmParameterSpec) null, sr);
  }

  public void engineInit(int opMode, Key key, SecureRandom sr) throws InvalidKeyException {

    try {
      engineInit(opMode, key, (AlgorithmParameterSpec) null, sr);
    } catch (InvalidAlgorithmParameterException e) {
      new InvalidKeyException(e.getMessage());
    }
  }

  /**
   * A Dl spec only releases l_2 and returns. The key and mode stay untouched.
   */
  public void engineInit(
      int opMode, Key key, AlgorithmParameterSpec params, SecureRandom sr)
      throws InvalidKeyException, InvalidAlgorithmParameterException {
    if (params instanceof Dl) {
      b();
      return;
    }
    // Parameters are checked before the key, so bad parameters are reported first.
    a(params);

    if (key == null) {
      throw new InvalidKeyException(i);
    }
    // The mode is recorded before l_2 exists, so the mode is kept even if a later step throws.
    this.m = opMode;

    try {
      // Creates l_2 only when it is absent. A re-init reuses the existing l_2.
      c();

      hb rng = null;
      // With no SecureRandom given, a default generator is built from Cd.e and BE.a.
      if (sr == null) {
        rng = vW.a(Cd.e, BE.a).a(o);
      } else {
        rng = vW.a(sr, o);
      }
      // Public keys become eK and private keys rK. Any other key type, such as a secret key, is
      // rejected.
      if (key instanceof PublicKey) {
        eK params2 = hl.b(n, key, o);
        a(params2, rng);
        by.a(params2);
      } else if (key instanceof PrivateKey) {
        rK params2 = hl.a(n, key, o);
        a(params2, rng);
        by.a(params2);
      } else {
        throw new InvalidKeyException(i);
      }
    } catch (GeneralSecurityException e) {
      throw new InvalidKeyException(
          "Could not initialize for asymmetric operation: " + e.getMessage());
    } catch (sA e) {
      throw new InvalidKeyException(i);
    }
  }

  protected abstract void a(rK params, hb sr)
      throws InvalidKeyException;

  protected abstract void a(eK params, hb sr)
      throws InvalidKeyException;

  /**
   * An sA failure yields null instead of an exception.
   */
  public byte[] engineUpdate(byte[] bytes, int offset, int len) {
    try {
      byte[] result = null;

      switch (m) {
        case Cipher.DECRYPT_MODE:
        case Cipher.UNWRAP_MODE:
          result = l_2.c(bytes, offset, len);
          break;
        default:
          result = l_2.b(bytes, offset, len);
      }
      return result;
    } catch (sA e) {
      return null;
    }
  }

  /**
   * An sA failure yields a count of 0 instead of an exception.
   */
  public int engineUpdate(byte[] in, int inOffset, int len, byte[] out, int outOffset) {
    try {
      int updated = 0;

      switch (m) {
        case Cipher.DECRYPT_MODE:
        case Cipher.UNWRAP_MODE:
          updated = l_2.a(in, inOffset, len, out, outOffset);
          break;
        default:
          updated = l_2.b(in, inOffset, len, out, outOffset);
      }
      return updated;
    } catch (sA e) {      
      return 0;
    }
  }

  /**
   * The final output is written right after the update output, so the return value is the total
   * number of bytes written.
   */
  public int engineDoFinal(byte[] in, int inOffset, int inLength, byte[] out, int outOffset)
      throws IllegalBlockSizeException, BadPaddingException {
    try {
      int updated = 0;
      int finished = 0;

      switch (m) {
        case Cipher.DECRYPT_MODE:
        case Cipher.UNWRAP_MODE:
          updated = l_2.a(in, inOffset, inLength, out, outOffset);
          finished = l_2.b(out, outOffset + updated);
          // Runs only after the final output has been collected.
          l_2.s();
          break;
        default:
          updated = l_2.b(in, inOffset, inLength, out, outOffset);
          finished = l_2.c(out, outOffset + updated);
          l_2.q();
      }
      return updated + finished;
    } catch (FE x) {
      throw new BadPaddingException(x.getMessage());
    } catch (sA e) {
      throw new IllegalBlockSizeException(k);
    }
  }

  /**
   * Joins the update and final outputs. For example, 0 update bytes plus 256 final bytes gives one
   * 256-byte array.
   */
  public byte[] engineDoFinal(byte[] bytes, int offset, int len)
      throws IllegalBlockSizeException, BadPaddingException {
    try {
      byte[] updated1 = null;
      byte[] updated2 = null;

      switch (m) {
        case Cipher.DECRYPT_MODE:
        case Cipher.UNWRAP_MODE:
          updated1 = l_2.c(bytes, offset, len);
          updated2 = l_2.t();
          l_2.s();
          byte[] tmp = new byte[updated1.length + updated2.length];
          System.arraycopy(updated1, 0, tmp, 0, updated1.length);
          System.arraycopy(updated2, 0, tmp, updated1.length, updated2.length);
          return tmp;
        default:
          updated1 = l_2.b(bytes, offset, len);
          updated2 = l_2.r();
          l_2.q();
          byte[] tmp2 = new byte[updated1.length + updated2.length];
          System.arraycopy(updated1, 0, tmp2, 0, updated1.length);
          System.arraycopy(updated2, 0, tmp2, updated1.length, updated2.length);
          return tmp2;
      }
    } catch (FE x) {
      throw new BadPaddingException(x.getMessage());
    } catch (sA e) {
      throw new IllegalBlockSizeException(k);
    }
  }

  /**
   * Wraps the key's encoded form through a single doFinal call. A key without an encoding is
   * rejected.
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
      throw new IllegalBlockSizeException("The padding is invalid.");
    }
  }

  protected Key engineUnwrap(byte[] bytes, String algorithm, int type)
      throws InvalidKeyException, NoSuchAlgorithmException {
    // Only the three standard Cipher key types are accepted.
    if (type != Cipher.SECRET_KEY
        && type != Cipher.PUBLIC_KEY
        && type != Cipher.PRIVATE_KEY) {
      throw new InvalidKeyException("Specified wrappedKeyType not supported.");
    }

    if (bytes == null || bytes.length == 0) {
      throw new InvalidKeyException("Wrapped key is null.");
    }

    // Keys are rebuilt with the provider bound to this cipher's context.
    Provider p = HZ.a(o);
    byte[] encoded = null;
    try {
      encoded = engineDoFinal(bytes, 0, bytes.length);
    } catch (IllegalBlockSizeException e) {
      throw new InvalidKeyException(e.getMessage());
    } catch (BadPaddingException e) {
      throw new InvalidKeyException(e.getMessage());
    }
    if (type == Cipher.SECRET_KEY) {
      SecretKeyFactory keyFactory = null;

      try {
        keyFactory = SecretKeyFactory.getInstance(algorithm, p);
      } catch (NoSuchAlgorithmException x) {
        return new SecretKeySpec(encoded, algorithm);
      }
      try {
        return keyFactory.generateSecret(new SecretKeySpec(encoded, algorithm));
      } catch (InvalidKeySpecException e) {
        throw new NoSuchAlgorithmException(e.getMessage());
      }
    } else {
      // A NoSuchAlgorithmException here propagates unchanged. Public keys are read as X.509 and
      // private keys as PKCS#8.
      KeyFactory keyFactory = KeyFactory.getInstance(algorithm, p);
      try {
        if (type == Cipher.PUBLIC_KEY) {
          return keyFactory.generatePublic(new X509EncodedKeySpec(encoded));
        } else {
          return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(encoded));
        }
      } catch (InvalidKeySpecException e) {
        // Spec failures surface as NoSuchAlgorithmException, the only checked type this method
        // declares.
        throw new NoSuchAlgorithmException(e.getMessage());
      }
    }
  }

  protected abstract void a(AlgorithmParameterSpec param)
      throws InvalidAlgorithmParameterException;

  protected abstract void a(AlgorithmParameters param)
      throws InvalidAlgorithmParameterException;

  protected abstract void a();

  /**
   * Creates l_2 lazily, only when it is null.
   */
  protected void c() {
    if (l_2 == null) {
      a();
    }
  }

  /**
   * After a release, the next init builds a new l_2 through a().
   */
  void b() {
    by.a(l_2);
    l_2 = null;
  }
}
