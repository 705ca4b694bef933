/*
 * Runs a two-party key agreement through the Java KeyAgreementSpi contract, leaving subclasses to
 * turn parameter specs and keys into domain parameters. engineInit picks a random source, converts
 * the private key to raw form, takes parameters from an optional spec and then from the key, and
 * sets the state to initialized. engineDoPhase converts the peer public key, checks its
 * parameters, runs the agreement engine and stores the result in a private buffer. The
 * engineGenerateSecret methods read that buffer as raw bytes or as a typed SecretKey. clearState
 * wipes every key, parameter and secret held, so the object can be initialized again.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kQ;
import com.rsa.jsafe.provider.JsafeJCE;

import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.KeyAgreementSpi;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class KeyAgreementBase extends KeyAgreementSpi
  implements Serializable
{
  /**
   * Agreement engine built once in the constructor; clearState wipes it but keeps the reference,
   * so later phases reuse it.
   */
  protected PrivateKeyHandle agreement;
  protected ECParamSet params;
  protected CipherMarker ownKey;
  protected PublicKeyParams peerKey;
  /**
   * Result of the last successful doPhase; null until then and after clearState, which is what the
   * secret getters check.
   */
  private byte[] secret;
  protected ValueBuffer random;
  protected FipsContext options;
  /**
   * Holds STATE_UNINITIALIZED or STATE_INITIALIZED; only engineInit sets it to 1 and only
   * clearState sets it back to 0.
   */
  private int state;
  private static final int STATE_UNINITIALIZED = 0;
  private static final int STATE_INITIALIZED = 1;
  private String algorithm;
  private static final String RC5_ALGORITHM = "RC5";
  private static final String RC4_ALGORITHM = "RC4";
  private static final String RC2_ALGORITHM = "RC2";
  private static final String NOT_INITIALIZED_MSG = "Object not initialized.";
  private static final String MISSING_INFO_MSG = "Cannot generate secret: missing information.";
  private static final String BAD_ALGORITHM_MSG = "Cannot build a secret key of algorithm ";
  protected static final String PARAMS_MISMATCH_MSG = "Parameters from key do not match.";
  private static final String KEY_AGREEMENT_FAILED_MSG = "Could not perform key agreement with the data given.";
  private static final String BUFFER_TOO_SMALL_MSG = "Output buffer too small.";
  private static final String TLS_PREMASTER_ALG = "TlsPremasterSecret";

  public KeyAgreementBase(CurveDefaults paramCurveDefaults, String paramString, FipsContext paramProviderContext2)
  {
    // The integrity check runs before any engine is created.
    JsafeJCE.ensureSelfIntegrity(true);

    this.agreement = AlgorithmFactory.create(ParameterFactory.resolve(paramCurveDefaults).initWith(paramProviderContext2));
    this.algorithm = paramString;
    // Starting at 0 makes engineDoPhase fail until engineInit succeeds.
    this.state = 0;
    this.options = paramProviderContext2;
  }

  protected abstract ECParamSet generateParams(AlgorithmParameterSpec paramAlgorithmParameterSpec)
    throws InvalidAlgorithmParameterException;

  protected abstract AlgorithmParameterSpec toParamSpec(Key key)
    throws InvalidAlgorithmParameterException;

  protected abstract void setParams(ECParamSet p)
    throws InvalidKeyException;

  protected void engineInit(Key paramKey, SecureRandom paramSecureRandom)
    throws InvalidKeyException
  {
    try
    {
      // Passing a null spec means parameters can only come from the key through setParams; a
      // parameter error is reported as an InvalidKeyException with the same message.
      engineInit(paramKey, null, paramSecureRandom);
    }
    catch (InvalidAlgorithmParameterException localInvalidAlgorithmParameterException)
    {
      throw new InvalidKeyException(localInvalidAlgorithmParameterException.getMessage());
    }
  }

  protected void engineInit(Key paramKey, AlgorithmParameterSpec paramAlgorithmParameterSpec, SecureRandom paramSecureRandom)
    throws InvalidAlgorithmParameterException, InvalidKeyException
  {
    // An empty spec only resets the object.
    if ((paramAlgorithmParameterSpec instanceof EmptySpec))
    {
      clearState();
      return;
    }

    // The random source is chosen before clearState, which leaves it alone, so it lasts across
    // resets.
    if (paramSecureRandom == null)
      this.random = EngineFactory.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA).create(this.options);
    else
      this.random = EngineFactory.wrapRandom(paramSecureRandom, this.options);
    // State is cleared before the key checks, so a rejected key leaves the object uninitialized,
    // not holding the previous key.
    clearState();
    if (!(paramKey instanceof PrivateKey))
    {
      throw new InvalidKeyException("The given key was not an instance of PrivateKey.");
    }

    this.ownKey = KeyParser.translateToRawKey(this.algorithm, paramKey, this.options);

    if (paramAlgorithmParameterSpec != null) {
      // Spec parameters are set first; setParams on the key's parameters then runs on top of them.
      this.params = generateParams(paramAlgorithmParameterSpec);
    }

    setParams(this.ownKey.getParams());

    this.state = 1;
  }

  protected Key engineDoPhase(Key paramKey, boolean paramBoolean)
    throws InvalidKeyException, IllegalStateException
  {
    if (this.state != 1)
    {
      throw new IllegalStateException("Object not initialized.");
    }

    if (!(paramKey instanceof PublicKey))
    {
      throw new InvalidKeyException("The given key was not an instance of PublicKey.");
    }

    // The peer key is converted and its parameters passed to setParams before the old secret is
    // wiped, so a rejected peer key leaves the earlier secret in place.
    this.peerKey = KeyParser.translateToKey(this.algorithm, paramKey, this.options);

    setParams(this.peerKey.getParams());

    if (this.secret != null)
    {
      ArrayWiper.clear(this.secret);
      this.secret = null;
    }
    // By now params must have come from the init spec or from a setParams call; without them no
    // agreement can run.
    if (this.params == null)
    {
      throw new InvalidKeyException("Need system parameters.");
    }
    try
    {
      this.agreement.initPrivateOnCurve(this.params, this.ownKey, this.random);
      // The buffer is sized by the engine, not by either key.
      this.secret = new byte[this.agreement.getSize()];
      this.agreement.exportPublicInto(this.peerKey, this.secret, 0);
      // On the last phase nothing is returned; the result stays in secret for
      // engineGenerateSecret.
      if (paramBoolean) {
        return null;
      }
      // Not the last phase: hand back an intermediate key for the next party.
      byte[] arrayOfByte = this.agreement.getRawPrivate();
      return deriveSecret(this.params, arrayOfByte, 0, arrayOfByte.length);
    }
    catch (CryptoRuntimeException localCryptoRuntimeException)
    {
    }
    throw new InvalidKeyException("Could not perform key agreement with the data given.");
  }

  protected byte[] engineGenerateSecret()
    throws IllegalStateException
  {
    if (this.secret == null)
    {
      throw new IllegalStateException("Cannot generate secret: missing information.");
    }

    // A copy is returned so that a later clearState wipes only the internal buffer, not the
    // caller's array; secret stays set, so repeated calls give the same bytes.
    byte[] arrayOfByte = new byte[this.secret.length];
    System.arraycopy(this.secret, 0, arrayOfByte, 0, this.secret.length);
    return arrayOfByte;
  }

  protected int engineGenerateSecret(byte[] paramArrayOfByte, int paramInt)
    throws IllegalStateException, ShortBufferException
  {
    if (this.secret == null)
    {
      throw new IllegalStateException("Cannot generate secret: missing information.");
    }

    // Room left after the offset must hold the whole secret; for example a 32-byte array at offset
    // 8 leaves 24, so a 32-byte secret throws.
    if (paramArrayOfByte.length - paramInt < this.secret.length)
    {
      throw new ShortBufferException("Output buffer too small.");
    }

    // Only secret.length bytes are written; the rest of the array is left as it was.
    System.arraycopy(this.secret, 0, paramArrayOfByte, paramInt, this.secret.length);
    return this.secret.length;
  }

  protected SecretKey engineGenerateSecret(String paramString)
    throws IllegalStateException, NoSuchAlgorithmException, InvalidKeyException
  {
    if (this.secret == null)
    {
      throw new IllegalStateException("Cannot generate secret: missing information.");
    }

    SecretKeySpec localSecretKeySpec = null;
    DESedeKeySpec localDESedeKeySpec1 = null;
    DESKeySpec localDESKeySpec1 = null;

    Object localObject = null;

    // Names are matched exactly and case-sensitively, and each branch sets exactly one spec and
    // one factory.
    if (paramString.equals("DES"))
    {
      // DESKeySpec reads the first 8 bytes and throws InvalidKeyException if the secret is
      // shorter; DESedeKeySpec below needs 24.
      localDESKeySpec1 = new DESKeySpec(this.secret);
      localObject = new DesKeySpecFactory(this.options);
    }
    else if (paramString.equals("DESede"))
    {
      localDESedeKeySpec1 = new DESedeKeySpec(this.secret);
      localObject = new DesEdeKeyFactory(this.options);
    }
    else if (paramString.equals("RC2"))
    {
      localSecretKeySpec = new SecretKeySpec(this.secret, "RC2");
      localObject = new kQ(this.options);
    }
    else if (paramString.equals("RC4"))
    {
      localSecretKeySpec = new SecretKeySpec(this.secret, "RC4");
      localObject = new DesCbcKatTest(this.options);
    }
    else if (paramString.equals("RC5"))
    {
      localSecretKeySpec = new SecretKeySpec(this.secret, "RC5");
      localObject = new Rc5KeyFactory(this.options);
    }
    else
    {
      // The TLS premaster secret is wrapped directly, with no factory.
      if (paramString.equals("TlsPremasterSecret")) {
        return new SecretKeySpec(this.secret, "TlsPremasterSecret");
      }

      // Any other name gives an InvalidKeyException, not a NoSuchAlgorithmException.
      throw new InvalidKeyException(new StringBuffer().append("Cannot build a secret key of algorithm ").append(paramString).toString());
    }

    try
    {
      // The nested condition passes whichever spec the chosen branch filled in.
      return ((AbstractSecretKeyFactory)localObject).engineGenerateSecret(localSecretKeySpec != null ? localSecretKeySpec : localDESedeKeySpec1 != null ? localDESedeKeySpec1 : localDESKeySpec1);
    }
    catch (InvalidKeySpecException localInvalidKeySpecException)
    {
    }throw new InvalidKeyException(new StringBuffer().append("Cannot build a secret key of algorithm ").append(paramString).toString());
  }

  protected abstract AbstractEncodedPublicKey deriveSecret(ECParamSet paramECParamSet, byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    throws InvalidKeyException;

  /**
   * Leaves random, options and algorithm untouched, so only the keys, parameters, secret and state
   * are reset.
   */
  void clearState()
  {
    ArrayWiper.wipe(this.agreement);
    ArrayWiper.wipe(this.ownKey);
    this.ownKey = null;
    ArrayWiper.wipe(this.peerKey);
    this.peerKey = null;
    ArrayWiper.clear(this.secret);
    this.secret = null;
    ArrayWiper.wipe(this.params);
    this.params = null;
    this.state = 0;
  }
}
