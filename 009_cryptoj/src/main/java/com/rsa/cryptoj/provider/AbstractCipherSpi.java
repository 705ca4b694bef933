/*
 * Base for cipher providers that forward CipherSpi calls to a CipherEngine3 held in cipherEngine,
 * which a subclass creates through initCipherEngine. operationMode picks the encrypt or decrypt
 * path in the update and final calls, and the engine's own exceptions are turned into the JCE
 * exception types. Wrapping runs a key's encoding through the one-shot engineDoFinal; unwrapping
 * decrypts the same way and rebuilds the key with a factory from the provider that
 * ProviderFactory2 returns for randomSource. Only engineGetOutputSize creates the engine on
 * demand; the update and final calls dereference cipherEngine directly, so it must be set first.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

public abstract class AbstractCipherSpi
  extends CipherSpi
{
  private static final String PADDING_ERROR_MESSAGE = "Padding couldn't be performed";
  private static final String INVALID_USE_MESSAGE = "Invalid use";
  private static final String INVALID_INPUT_MESSAGE = "The input was invalid";
  private static final String INVALID_PADDING_MESSAGE = "The padding is invalid.";
  private static final String NULL_ENCODED_KEY_MESSAGE = "Encoded key data is null.";
  private static final String NULL_KEY_MESSAGE = "Key is null.";
  private static final String NULL_WRAPPED_KEY_MESSAGE = "Wrapped key is null.";
  private static final String NOT_SECRET_KEY_MESSAGE = "Not a secret key.";
  /**
   * Name a key must report exactly (case-sensitive equals) for engineGetKeySize to accept it.
   */
  protected String algorithmName;
  /**
   * Read by engineUpdate and both engineDoFinal methods: 2 selects the encrypt path in all of
   * them, the array-returning engineDoFinal also encrypts for 4, and any other value decrypts;
   * this class never assigns it.
   */
  protected int operationMode;
  /**
   * Context handed to ProviderFactory2.getProvider when engineUnwrap needs a key factory.
   */
  protected FipsContext randomSource;
  /**
   * Null until a subclass sets it or ensureCipherEngine calls initCipherEngine; engineGetIV treats
   * null as no IV.
   */
  protected CipherEngine3 cipherEngine;
  /**
   * Only touched here by releaseEngines, which wipes it together with cipherEngine.
   */
  protected BigNumber paddingEngine;
  
  public AbstractCipherSpi(String algorithm, FipsContext context)
  {
    JsafeJCE.ensureSelfIntegrity(true);
    
    algorithmName = algorithm;
    randomSource = context;
  }
  
  protected byte[] engineGetIV()
  {
    if (cipherEngine == null) {
      return null;
    }
    return cipherEngine.getIvBytes();
  }
  
  protected int engineGetKeySize(Key key)
    throws InvalidKeyException
  {
    if (key == null) {
      throw new InvalidKeyException("Key is null.");
    }
    // EmptyKey is tested before the SecretKey check, so it reports 0 bits without being matched
    // against algorithmName or the RAW format.
    if ((key instanceof EmptyKey)) {
      return 0;
    }
    if (!(key instanceof SecretKey)) {
      throw new InvalidKeyException("Not a secret key.");
    }
    if (!key.getAlgorithm().equals(algorithmName)) {
      throw new InvalidKeyException(new StringBuffer().append("Wrong key algorithm, expected ").append(algorithmName).append(".").toString());
    }
    if (!key.getFormat().equals("RAW")) {
      throw new InvalidKeyException("Unsupported encoding format, expected RAW.");
    }
    // Size in bits from the raw encoding: a 16-byte key gives 16 * 8 = 128.
    return key.getEncoded().length * 8;
  }
  
  public int engineGetOutputSize(int inputLength)
    throws IllegalStateException
  {
    // Unlike the update and final calls, this one builds the engine if it is still null.
    CipherEngine3 engine = ensureCipherEngine();
    
    return engine.getBlockOffset(inputLength);
  }
  
  protected AlgorithmParameters engineGetParameters()
  {
    return null;
  }
  
  protected AlgorithmParameters createParameters(String algorithm, SecureRandom random)
  {
    return null;
  }
  
  /**
   * Returns the engine's output for this chunk; cipherEngine is not created here, so it must
   * already exist.
   */
  public byte[] engineUpdate(byte[] input, int inputOffset, int inputLength)
  {
    try
    {
      switch (operationMode)
      {
      case 2: 
        return cipherEngine.encryptBlock(input, inputOffset, inputLength);
      }
      return cipherEngine.decryptBlock(input, inputOffset, inputLength);
    }
    catch (InvalidStateException e)
    {
      // On InvalidStateException the caller gets an IllegalStateException.
      throw new IllegalStateException(e.getMessage());
    }
  }
  
  public int engineUpdate(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
  {
    try
    {
      switch (operationMode)
      {
      case 2: 
        return cipherEngine.encryptBlockInto(input, inputOffset, inputLength, output, outputOffset);
      }
      return cipherEngine.decryptBlockInto(input, inputOffset, inputLength, output, outputOffset);
    }
    catch (InvalidStateException e)
    {
      // On InvalidStateException the method throws an IllegalStateException.
      throw new IllegalStateException(e.getMessage());
    }
  }
  
  /**
   * Writes the update output at outputOffset and the final output right after it, returning the
   * sum; e.g. 16 bytes from encryptBlockInto and 16 from doFinalInto return 32, with the final
   * block at outputOffset + 16.
   */
  public int engineDoFinal(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
    throws IllegalBlockSizeException, BadPaddingException
  {
    try
    {
      int processed;
      int finished;
      switch (operationMode)
      {
      case 2: 
        processed = cipherEngine.encryptBlockInto(input, inputOffset, inputLength, output, outputOffset);
        
        finished = cipherEngine.doFinalInto(output, outputOffset + processed);
        // finish() and abortOperation() are skipped whenever the subclass reports isDecrypting(),
        // so the engine is then left as the final step left it.
        if (!isDecrypting()) {
          cipherEngine.finish();
        }
        return finished + processed;
      }
      processed = cipherEngine.decryptBlockInto(input, inputOffset, inputLength, output, outputOffset);
      
      int remaining = cipherEngine.decryptInto(output, outputOffset + processed);
      if (!isDecrypting()) {
        cipherEngine.abortOperation();
      }
      return processed + remaining;
    }
    catch (BadPaddingException2 e)
    {
      throw new IllegalBlockSizeException("Padding couldn't be performed");
    }
    catch (ProviderException2 e)
    {
      throw new IllegalBlockSizeException("Invalid use");
    }
    catch (CryptoException2 e)
    {
      // CryptoException2 extends InvalidStateException, so this clause must stay before the
      // InvalidStateException one or the compiler rejects the later clause as unreachable.
      throw new BadPaddingException(e.toString());
    }
    catch (InvalidStateException e)
    {
      throw new IllegalBlockSizeException("The input was invalid");
    }
  }
  
  /**
   * Same mapping as the output-array variant, but returns a new array holding the update bytes
   * first and the final bytes after them; 5 and 11 bytes give a 16-byte result.
   */
  public byte[] engineDoFinal(byte[] input, int inputOffset, int inputLength)
    throws IllegalBlockSizeException, BadPaddingException
  {
    try
    {
      switch (operationMode)
      {
      case 2: 
      case 4: 
        byte[] updateBytes = cipherEngine.encryptBlock(input, inputOffset, inputLength);
        
        byte[] finalBytes = cipherEngine.doFinal();
        if (!isDecrypting()) {
          cipherEngine.finish();
        }
        byte[] result = new byte[updateBytes.length + finalBytes.length];
        
        System.arraycopy(updateBytes, 0, result, 0, updateBytes.length);
        System.arraycopy(finalBytes, 0, result, updateBytes.length, finalBytes.length);
        
        return result;
      }
      byte[] updateBytes = cipherEngine.decryptBlock(input, inputOffset, inputLength);
      
      byte[] finalBytes = cipherEngine.getInitialVector();
      if (!isDecrypting()) {
        cipherEngine.abortOperation();
      }
      byte[] result = new byte[updateBytes.length + finalBytes.length];
      
      System.arraycopy(updateBytes, 0, result, 0, updateBytes.length);
      System.arraycopy(finalBytes, 0, result, updateBytes.length, finalBytes.length);
      return result;
    }
    catch (BadPaddingException2 e)
    {
      throw new IllegalBlockSizeException("Padding couldn't be performed");
    }
    catch (ProviderException2 e)
    {
      throw new IllegalBlockSizeException("Invalid use");
    }
    catch (CryptoException2 e)
    {
      throw new BadPaddingException(e.toString());
    }
    catch (InvalidStateException e)
    {
      // Unlike the output-array variant, the engine's message is appended here.
      throw new IllegalBlockSizeException(new StringBuffer().append("The input was invalid: ").append(e.getMessage()).toString());
    }
  }
  
  public byte[] engineWrap(Key key)
    throws IllegalBlockSizeException, InvalidKeyException
  {
    if (key == null) {
      throw new InvalidKeyException("Key is null.");
    }
    try
    {
      byte[] encoded = key.getEncoded();
      if (encoded == null) {
        throw new InvalidKeyException("Encoded key data is null.");
      }
      return engineDoFinal(encoded, 0, encoded.length);
    }
    catch (BadPaddingException e)
    {
      // engineWrap cannot declare BadPaddingException, so it is reported as
      // IllegalBlockSizeException; the InvalidKeyException from the null-encoding check is not
      // caught and passes straight out.
      throw new IllegalBlockSizeException("The padding is invalid.");
    }
  }
  
  protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
    throws InvalidKeyException, NoSuchAlgorithmException
  {
    // 1, 2 and 3 are the values of Cipher.PUBLIC_KEY, PRIVATE_KEY and SECRET_KEY; anything else is
    // refused before any decryption.
    if ((wrappedKeyType != 3) && (wrappedKeyType != 1) && (wrappedKeyType != 2)) {
      throw new InvalidKeyException("Specified wrappedKeyType not supported.");
    }
    // An empty array gets the same message as null.
    if ((wrappedKey == null) || (wrappedKey.length == 0)) {
      throw new InvalidKeyException("Wrapped key is null.");
    }
    // The factories below come from this provider rather than from the global provider list.
    Provider provider = ProviderFactory2.getProvider(randomSource);
    byte[] keyBytes;
    try
    {
      // Decryption errors of either kind become InvalidKeyException, one of the two types
      // engineUnwrap may declare.
      keyBytes = engineDoFinal(wrappedKey, 0, wrappedKey.length);
    }
    catch (IllegalBlockSizeException e)
    {
      throw new InvalidKeyException(e.getMessage());
    }
    catch (BadPaddingException e)
    {
      throw new InvalidKeyException(e.getMessage());
    }
    if (wrappedKeyType == 3)
    {
      SecretKeyFactory secretKeyFactory;
      try
      {
        secretKeyFactory = SecretKeyFactory.getInstance(wrappedKeyAlgorithm, provider);
      }
      catch (NoSuchAlgorithmException e)
      {
        // If the provider has no SecretKeyFactory for the algorithm, the decrypted bytes are
        // returned as a plain SecretKeySpec instead of failing.
        return new SecretKeySpec(keyBytes, wrappedKeyAlgorithm);
      }
      try
      {
        return secretKeyFactory.generateSecret(new SecretKeySpec(keyBytes, wrappedKeyAlgorithm));
      }
      catch (InvalidKeySpecException e)
      {
        // A rejected spec is reported as NoSuchAlgorithmException, the other declared type.
        throw new NoSuchAlgorithmException(e.getMessage());
      }
    }
    // Public and private keys have no fallback: an unknown algorithm makes getInstance throw
    // NoSuchAlgorithmException out of this method.
    KeyFactory keyFactory = KeyFactory.getInstance(wrappedKeyAlgorithm, provider);
    try
    {
      if (wrappedKeyType == 1) {
        // Type 1 is decoded as an X.509 SubjectPublicKeyInfo, type 2 as PKCS#8.
        return keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
      }
      return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }
    catch (InvalidKeySpecException e)
    {
      throw new NoSuchAlgorithmException(e.getMessage());
    }
  }
  
  /**
   * Returns whatever initCipherEngine leaves in the field, so null comes back if that method does
   * not assign cipherEngine.
   */
  private CipherEngine3 ensureCipherEngine()
  {
    if (cipherEngine == null) {
      initCipherEngine();
    }
    return cipherEngine;
  }
  
  /**
   * Expected to assign cipherEngine, since ensureCipherEngine returns the field right after
   * calling it.
   */
  abstract void initCipherEngine();
  
  /**
   * Consulted after each final call: when it returns true the engine is neither finished nor
   * aborted.
   */
  abstract boolean isDecrypting();
  
  void releaseEngines()
  {
    ArrayWiper.wipe(cipherEngine);
    ArrayWiper.wipe(paddingEngine);
  }
}
