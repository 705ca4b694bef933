/*
 * Abstract holder for a key's private value, its parameters and the factory that makes BigNum
 * instances, with abstract hooks for loading, encoding and importing key material. setPrivateBytes
 * wipes any earlier private value and builds a new one from the factory, clear wipes and drops it,
 * and clone gives the copy its own private value. readInto and privateValueLength read the private
 * value and return 0 or throw when it is null.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class KeyValueBase implements Copyable, KeyConsumer, Serializable
{
	FipsContext context;
	int length;
  /**
   * Null until setPrivateBytes runs, and null again after clear.
   */
  BigNum privateValue;
  ValueBuffer params;
  /**
   * Starts as the JAVA curve factory; setFactory can replace it.
   */
  KeyFactoryBase factory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
  
  void setContext(FipsContext fipsContext)
  {
  	context = fipsContext;
  }
  
  public int getLength()
  {
    return this.length;
  }
  
  public int privateValueLength()
    throws CryptoException3
  {
    if (this.privateValue == null) {
      throw new CryptoException3("Private value is null.");
    }
    // The length is that of the byte form produced by toBytes, computed on every call.
    return this.privateValue.toBytes().length;
  }
  
	public abstract int size();
	public abstract boolean load(byte[] paramArrayOfByte, int paramInt)
    throws KeyFormatException;
  
  public abstract byte[] toBytes()
    throws KeyFormatException;
  
  public void setFactory(KeyFactoryBase kf)
  {
    // A null argument is ignored and the earlier factory is kept.
    if (kf != null) {
      this.factory = kf;
    }
  }
  
  public void setParams(ValueBuffer ap)
  {
    // A null argument is ignored and the earlier params are kept.
    if (ap != null) {
      this.params = ap;
    }
  }
  
	public abstract void init(ECParamSet paramECParamSet)
    throws SecurityParamException;
  
	public abstract void setPublicKey(PublicKeyParams paramCryptoService);
  
	public abstract void setEngine(CipherMarker paramCipherMarker);
  
	public abstract byte[][] encodeAll();
  
	public abstract void setBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    throws SecurityParamException;
  
	public abstract void importPublic(PublicKeyParams paramCryptoService)
    throws CryptoException3;
  
  public void setPrivateBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    // The old value goes to ArrayWiper.wipe before its reference is replaced.
    ArrayWiper.wipe(this.privateValue);
    this.privateValue = this.factory.createPoint();
    this.privateValue.setBytes(paramArrayOfByte, paramInt1, paramInt2);
  }
  
	public abstract void importEngine(CipherMarker paramCipherMarker)
    throws CryptoException3;
  
  public int readInto(byte[] paramArrayOfByte, int paramInt)
  {
    int i = 0;
    // With no private value nothing is written and 0 is returned.
    if (this.privateValue == null) {
      return i;
    }
    try
    {
      i = this.privateValue.readInto(paramArrayOfByte, paramInt);
    }
    catch (BadPaddingException2 localBadPaddingException2)
    {
      // A BadPaddingException2 is reported as 0 bytes, the same as a missing value.
      i = 0;
    }
    return i;
  }
  
	public abstract void finish()
    throws SecurityParamException, ProviderException2;
  
	public abstract int writeTo(byte[] paramArrayOfByte, int paramInt);
  
	public abstract byte[] getEncoded();
  
	public abstract int readFrom(byte[] paramArrayOfByte, int paramInt);
  
  public Object clone()
  {
    KeyValueBase localKeyValueBase = null;
    try
    {
      localKeyValueBase = (KeyValueBase)super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      // DataException must be unchecked, because clone declares no checked exceptions.
      throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", localCloneNotSupportedException);
    }
    // privateValue is given its own IntArrays.cloneOf result; every other field stays shared with the
    // original, as Object.clone leaves it.
    localKeyValueBase.privateValue = ((BigNum)IntArrays.cloneOf(this.privateValue));
    
    return localKeyValueBase;
  }
  
	public void clear()
  {
    // Only the private value is cleared; context, params, factory and length stay as they were.
    ArrayWiper.wipe(this.privateValue);
    this.privateValue = null;
  }
}
