/*
 * Base SecretKeyFactorySpi that turns raw key bytes into SecretKeyImpl objects.
 * engineGenerateSecret and engineTranslateKey both create an empty BigNumber from the JAVA Mode
 * for the algorithm, append the bytes to it and wrap the result. Keys and specs are accepted only
 * when their algorithm string equals name or altName. Export tries the keySpecFor hook first and
 * then falls back to SecretKeySpec. Subclasses widen what they accept by overriding keyBytesFrom
 * and what they export by overriding keySpecFor.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

public abstract class AbstractSecretKeyFactory extends SecretKeyFactorySpi
  implements Serializable, Cloneable
{
  String name;
  String altName;
  Mode engine;
  protected FipsContext context;
  static final String INVALID_KEY_MSG = "The specified key is invalid.";
  static final String INVALID_KEY_SPEC_MSG = "The specified key spec is invalid.";

  protected AbstractSecretKeyFactory(CipherAlgorithm algorithm, FipsContext context)
  {
    // Both name and altName become the algorithm's own name, so checkAlgorithm accepts only that
    // one string.
    this(algorithm, algorithm.getName(), context);
  }

  AbstractSecretKeyFactory(CipherAlgorithm algorithm, String altName, FipsContext context) {
    this(algorithm, algorithm.getName(), altName, context);
  }

  AbstractSecretKeyFactory(CipherAlgorithm algorithm, String name, String altName, FipsContext context)
  {
    this.name = name;
    this.altName = altName;
    // The engine is always the JAVA implementation, whatever the context; createKey depends on it
    // being non-null.
    this.engine = Mode.getInstance(algorithm, ImplementationType.JAVA);
    this.context = context;
  }
  
  public SecretKey engineGenerateSecret(KeySpec spec)
    throws InvalidKeySpecException
  {
    try
    {
      // Each call makes a fresh key; an InvalidStateException while creating or filling it becomes
      // the generic InvalidKeySpecException below.
      BigNumber key = createKey();
      byte[] keyBytes = keyBytesFrom(spec);
      key.appendBytes(keyBytes, 0, keyBytes.length);
      return new SecretKeyImpl(key);
    }
    catch (InvalidStateException e)
    {
    }
    throw new InvalidKeySpecException("The specified key spec is invalid.");
  }
  
  protected byte[] keyBytesFrom(KeySpec spec)
    throws InvalidKeySpecException
  {
    if ((spec instanceof SecretKeySpec))
      return ((SecretKeySpec)spec).getEncoded();
    throw new InvalidKeySpecException("The specified key spec is invalid.");
  }
  
  protected KeySpec engineGetKeySpec(SecretKey key, Class specClass)
    throws InvalidKeySpecException
  {
    String specName = specClass.getName();
    String algorithm = key.getAlgorithm();
    try
    {
      checkAlgorithm(algorithm);
    }
    catch (InvalidKeyException e) {
      throw new InvalidKeySpecException(e.getMessage());
    }
    KeySpec keySpec = keySpecFor(key, specClass);
    if (keySpec != null)
      return keySpec;
    
    // The spec class is matched by exact class name, so a subclass of SecretKeySpec is rejected
    // here; the encoding is labelled with name, not with the key's own algorithm string.
    if (specName.equals("javax.crypto.spec.SecretKeySpec"))
      return new SecretKeySpec(key.getEncoded(), this.name);
    throw new InvalidKeySpecException("The specified key spec is invalid.");
  }
  
  protected KeySpec keySpecFor(SecretKey key, Class specClass)
    throws InvalidKeySpecException
  {
    return null;
  }
  
  protected void checkAlgorithm(String algorithm)
    throws InvalidKeyException
  {
    // The match is exact and case-sensitive against either name, but the message reports only name
    // as the expected value.
    if ((!algorithm.equals(this.name)) && (!algorithm.equals(this.altName))) {
      throw new InvalidKeyException(new StringBuffer().append("Invalid key: was ").append(algorithm).append(" expected ").append(this.name).toString());
    }
  }
  
  protected SecretKey engineTranslateKey(SecretKey key)
    throws InvalidKeyException
  {
    if (key == null) {
      throw new InvalidKeyException("The specified key is invalid.");
    }

    checkAlgorithm(key.getAlgorithm());
    // The format is compared without regard to case, so raw or Raw pass as well.
    if (!(key.getFormat().equalsIgnoreCase("RAW"))) {
      throw new InvalidKeyException(new StringBuffer().append("Inapproriate key format: ").append(key.getFormat()).toString());
    }
    try
    {
      BigNumber newKey = createKey();
      byte[] encoded = key.getEncoded();
      newKey.appendBytes(encoded, 0, encoded.length);
      return new SecretKeyImpl(newKey);
    }
    catch (InvalidStateException e)
    {
    }throw new InvalidKeyException("The specified key is invalid.");
  }
  
  protected BigNumber createKey()
  {
    return this.engine.create(this.context);
  }
  
  public void clear()
  {
    // Once engine is null, createKey can no longer produce keys from this instance.
    this.name = null;
    this.altName = null;
    this.engine = null;
  }
  
  public Object clone()
  {
    try
    {
      // The copy is shallow: the clone shares engine and context with the original.
      AbstractSecretKeyFactory copy = (AbstractSecretKeyFactory)super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new Error("Object.clone() unexpectedly threw CloneNotSupportedException.");
    }
  }
}
