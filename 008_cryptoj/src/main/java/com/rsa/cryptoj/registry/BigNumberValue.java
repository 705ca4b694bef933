/*
 * Declares a big-number value that combines the ValueSource, Disposable and StateHolder contracts.
 * It can be loaded from words, a key spec, a long or byte arrays, and read back as Java
 * primitives, sized byte arrays, words or digits.
 */
package com.rsa.cryptoj.registry;

public abstract interface BigNumberValue
  extends ValueSource, Disposable, StateHolder
{
  public abstract DeviceType getType();
  
  public abstract int[] getWords();
  
  public abstract int[] getDigits();
  
  /**
   * setWords and setSpec both declare checked exceptions, so callers must handle input they
   * reject.
   */
  public abstract void setWords(int[] words)
    throws OperationException, ParameterException;
  
  public abstract void setSpec(KeyMaterial spec)
    throws ParameterException;
  
  public abstract void clear();
  
  public abstract void setLong(long value);
  
  public abstract void setBytes(byte[] bytes);
  
  /**
   * Unlike setBytes and setRaw, setEncoded declares InvalidValueException, so callers must handle
   * a rejected encoding.
   */
  public abstract void setEncoded(byte[] encoded)
    throws InvalidValueException;
  
  public abstract void setRaw(byte[] raw);
  
  public abstract short shortValue();
  
  public abstract int intValue();
  
  public abstract long longValue();
  
  public abstract double doubleValue();
  
  public abstract float floatValue();
  
  public abstract byte[] getBytes(int length);
  
  public abstract void fill(byte[] buffer, int offset, int length);
  
  public abstract int bitLength();
  
  public abstract void compact();
  
  public abstract BigNumberValue copy();
  
  public abstract DeviceType[] getTypes();
  
  public abstract boolean isEmpty();
  
  public abstract void setFlag(boolean flag);
}
