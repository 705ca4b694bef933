package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.AlgorithmState;
import com.rsa.cryptoj.provider.ArrayClearer;
import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.CipherMarker;
import com.rsa.cryptoj.provider.CipherParamSet;
import com.rsa.cryptoj.provider.CryptoException;
import com.rsa.cryptoj.provider.DefaultPublicKeyParams;
import com.rsa.cryptoj.provider.ECParamSet;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.KeyFactoryLoader;
import com.rsa.cryptoj.provider.KeyFormatException;
import com.rsa.cryptoj.provider.KeyType;
import com.rsa.cryptoj.provider.KeyType2;
import com.rsa.cryptoj.provider.ProviderException2;
import com.rsa.cryptoj.provider.PublicKeyParams;
import com.rsa.cryptoj.provider.SecurityFactory;
import com.rsa.cryptoj.provider.SecurityParamException;
import com.rsa.cryptoj.provider.ValueBuffer;

/**
 * Generates a DSA key pair through a PKCS#11 session using the shared engine; generate works only
 * after initialize has succeeded with one of the sessions.
 */
public class DsaKeyPair
  extends KeyPairGeneratorBase
  implements SessionKeyPairGenerator
{
  protected KeyHandle publicToken;
  protected KeyHandle privateToken;
  protected byte[] encodedKey;
  /**
   * Slot indices and field tags passed to extractField: slot 0 selects the public object and slot
   * 1 the private one.
   */
  protected static final int SLOT_PUBLIC = 0;
  protected static final int SLOT_PRIVATE = 1;
  protected static final int TAG_P = 2;
  protected static final int TAG_Q = 3;
  protected static final int TAG_G = 4;
  protected static final int TAG_Y = 5;
  protected static final int TAG_X = 6;
  protected static final int TAG_TOKEN = 7;
  protected static final int TAG_TOKEN_VALUE = 8;
  private static final String KEY_TOKEN = "KeyToken";
  private static Pkcs11DsaEngine engine;
  
  static
  {
    NativeLoader.load();
    // The native engine is optional; it stays null when it cannot be loaded.
    try
    {
      engine = (Pkcs11DsaEngine)Class.forName("com.rsa.cryptoj.registry.j.qd").newInstance();
    }
    catch (InstantiationException | IllegalAccessException | ClassNotFoundException e)
    {
      engine = null;
    }
  }
  
  /**
   * Slots other than 0 and 1 are ignored and leave both handles unchanged.
   */
  protected void setToken(int slot, KeyHandle token)
  {
    if (slot == 0) {
      publicToken = token;
    }
    if (slot == 1) {
      privateToken = token;
    }
  }
  
  public void setKeyPair(PublicKeyParams publicKey, CipherMarker privateKey)
    throws KeyFormatException
  {
    // Both halves must be the DSA implementations; mixed or other key types are rejected before
    // the base class stores anything.
    if (((publicKey instanceof DefaultPublicKeyParams)) && ((privateKey instanceof DsaPrivateKeyImpl))) {
      super.setKeyPair(publicKey, privateKey);
    } else {
      throw new KeyFormatException("Invalid key type for DSA key pair.");
    }
  }
  
  public void initialize(ECParamSet params, int[] generationParams, ValueBuffer randomValue, AlgorithmState[] sessions)
    throws SecurityParamException, ProviderException2
  {
    // This check runs before resetState, so a call without sessions leaves the current state
    // untouched.
    if (sessions == null) {
      throw new SecurityParamException("Sessions must be specified for PKCS11DSAKeyPairs.");
    }
    resetState();
    // A null randomValue keeps any random set earlier; the check below fails only if none was ever
    // set.
    if (randomValue != null) {
      random = randomValue;
    }
    if (params == null) {
      throw new SecurityParamException("Parameters must be specified for DSAKeyPairs.");
    }
    if (!(params instanceof CipherParamSet)) {
      throw new SecurityParamException("Parameters must be DSAParameters for DSAKeyPairs.");
    }
    if ((generationParams != null) && (generationParams.length != 0)) {
      throw new SecurityParamException("Generation parameters must not be specified for DSAKeyPairs.");
    }
    if (random == null) {
      throw new ProviderException2("A random object must be specified for DSAKeyPairs.");
    }
    // Sessions are tried in array order; entries that are not Pkcs11Session are skipped, and the
    // first that initializes wins.
    for (int i = 0; i < sessions.length; i++) {
      if (((sessions[i] instanceof Pkcs11Session)) && 
        (initWithSession(params, (Pkcs11Session)sessions[i]))) {
        return;
      }
    }
    throw new SecurityParamException("Could not initialize with any of the provided sessions.");
  }
  
  private boolean initWithSession(ECParamSet params, Pkcs11Session session)
  {
    // State is cleared on every attempt, so a failed session leaves nothing half-set for the next
    // one.
    resetState();
    clearParameters();
    try
    {
      parameterData = params.getParts("DSAParameters");
    }
    catch (KeyFormatException e)
    {
      return false;
    }
    byte[] sessionData = session.getSessionId();
    // Entries 0, 1 and 2 of the encoded DSA parameters hold P, Q and G.
    byte[] paramP = parameterData[0];
    byte[] paramQ = parameterData[1];
    byte[] paramG = parameterData[2];
    int[] attributes = new int[4];
    byte[] templates = TokenTemplates.build(this, attributes);
    byte[] result = computeDsaParams(paramP, paramQ, paramG, attributes[0], attributes[1], attributes[2], attributes[3], templates, sessionData);
    
    // A null result means this session failed, and initialize moves on to the next one.
    if (result == null) {
      return false;
    }
    encodedKey = result;
    markInitialized();
    return true;
  }
  
  public byte[] computeDsaParams(byte[] paramP, byte[] paramQ, byte[] paramG, int attribute1, int attribute2, int attribute3, int attribute4, byte[] templates, byte[] sessionData)
  {
    return engine.computeDsaParams(paramP, paramQ, paramG, attribute1, attribute2, attribute3, attribute4, templates, sessionData);
  }
  
  public void generate()
    throws ProviderException2
  {
    // encodedKey is set only by a successful initWithSession.
    if ((isNotInitialized()) || (encodedKey == null)) {
      throw new ProviderException2("Cannot generate, object not initialized.");
    }
    try
    {
      loadToken(encodedKey);
    }
    catch (ResultCodes e)
    {
      // Token load failures surface as ProviderException2 carrying the PKCS11 message.
      throw new ProviderException2(new StringBuffer().append("PKCS11 error: ").append(e.getMessage()).toString());
    }
    PublicKeyParams publicKey = null;
    CipherMarker privateKey = null;
    byte[][] privateData = null;
    try
    {
      publicKey = SecurityFactory.forAlgorithm(KeyType.DSA, getProvider()).create(context);
      privateKey = KeyFactoryLoader.forKeyType(KeyType2.DSA, getProvider()).create(context);
      
      // Each field is read only if the previous one was found, and the key data is set only when
      // all four are present; otherwise the key gets no DSA data.
      byte[][] publicData = new byte[4][];
      // Tags 2 to 5 select P, Q, G and Y.
      publicData[0] = extractField(encodedKey, 0, 2);
      if (publicData[0] != null) {
        publicData[1] = extractField(encodedKey, 0, 3);
      }
      if (publicData[1] != null) {
        publicData[2] = extractField(encodedKey, 0, 4);
      }
      if (publicData[2] != null) {
        publicData[3] = extractField(encodedKey, 0, 5);
      }
      if (publicData[3] != null) {
        publicKey.setComponents("DSAPublicKey", publicData);
      }
      privateData = new byte[4][];
      // The private data uses tag 6 for X in place of Y.
      privateData[0] = extractField(encodedKey, 1, 2);
      if (privateData[0] != null) {
        privateData[1] = extractField(encodedKey, 0, 3);
      }
      if (privateData[1] != null) {
        privateData[2] = extractField(encodedKey, 1, 4);
      }
      if (privateData[2] != null) {
        privateData[3] = extractField(encodedKey, 1, 6);
      }
      if (privateData[3] != null) {
        privateKey.setComponents("DSAPrivateKey", privateData);
      }
      publicData = new byte[2][];
      // Tags 7 and 8 carry the token and its value; as above, they are set only when both are
      // found.
      publicData[0] = extractField(encodedKey, 0, 7);
      if (publicData[0] != null) {
        publicData[1] = extractField(encodedKey, 0, 8);
      }
      if (publicData[1] != null) {
        publicKey.setComponents("KeyToken", publicData);
      }
      byte[][] privateTokenData = new byte[2][];
      privateTokenData[0] = extractField(encodedKey, 1, 7);
      if (privateTokenData[0] != null) {
        privateTokenData[1] = extractField(encodedKey, 1, 8);
      }
      if (privateTokenData[1] != null) {
        privateKey.setComponents("KeyToken", privateTokenData);
      }
      setKeyPair(publicKey, privateKey);
    }
    catch (CryptoException e)
    {
      throw new ProviderException2(new StringBuffer().append("Key error: ").append(e.getMessage()).toString());
    }
    catch (KeyFormatException e)
    {
      throw new ProviderException2(new StringBuffer().append("Key error: ").append(e.getMessage()).toString());
    }
    finally
    {
      ArrayWiper.wipe(publicKey);
      ArrayWiper.wipe(privateKey);
      // Only the trailing private key parts are wiped.
      if (privateData != null) {
        for (int i = 2; i < privateData.length; i++) {
          ArrayWiper.wipe(privateData[i]);
        }
      }
    }
  }
  
  protected byte[] extractField(byte[] data, int slot, int tag)
  {
    return engine.extractField(data, slot, tag);
  }
  
  public void loadToken(byte[] data)
    throws ResultCodes
  {
    engine.loadToken(data);
  }
  
  protected void unloadToken(byte[] data)
  {
    engine.unloadToken(data);
  }
  
  public void destroy()
  {
    super.destroy();
    // The encoded key is wiped before the reference is dropped, so its bytes do not linger.
    ArrayClearer.clear(encodedKey);
    encodedKey = null;
    publicToken = null;
    privateToken = null;
  }
  
  public ImplementationType getProvider()
  {
    // Always reports PKCS11, whichever session was used.
    return ImplementationType.PKCS11;
  }
  
  public KeyHandle getPrivateKey()
  {
    return privateToken;
  }
  
  public KeyHandle getPublicKey()
  {
    return publicToken;
  }
}
