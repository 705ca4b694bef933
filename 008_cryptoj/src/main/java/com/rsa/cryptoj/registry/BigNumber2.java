/*
 * Declares a mutable, cloneable, disposable and serializable big integer. It offers tests on its
 * value, sign and bit operations, and in-place changes such as negate, normalize and reset. Its
 * arithmetic returns nothing and writes into result objects that the caller supplies.
 */
package com.rsa.cryptoj.registry;

import java.io.Serializable;

public abstract interface BigNumber2
  extends CloneableObject, Disposable, Serializable
{
  /**
   * Plain boolean constants: FALSE_VALUE is false and TRUE_VALUE is true.
   */
  public static final boolean FALSE_VALUE = false;
  public static final boolean TRUE_VALUE = true;
  
  public abstract boolean isZero();
  
  public abstract boolean isOne();
  
  public abstract boolean isEven();
  
  public abstract boolean isPrime();
  
  public abstract boolean isValid();
  
  public abstract boolean isSigned();
  
  public abstract void setSign(boolean signed);
  
  public abstract void negate();
  
  public abstract void normalize();
  
  public abstract void reset();
  
  public abstract boolean testBit(int index);
  
  public abstract void setBit(int index);
  
  public abstract void set(BigNumber2 other);
  
  public abstract void setValue(BigNumber value);
  
  public abstract BigNumber getValue();
  
  public abstract BigNumber getArray();
  
  /**
   * The void return means the caller must create and own the result object before calling.
   */
  public abstract void add(BigNumber2 other, BigNumber2 result);
  
  public abstract void subtract(BigNumber2 other, BigNumber2 result);
  
  public abstract void multiply(BigNumber2 other, BigNumber2 result);
  
  /**
   * Both outputs go into caller-supplied objects, so the caller must provide a result and a
   * remainder.
   */
  public abstract void divide(BigNumber2 other, BigNumber2 result, BigNumber2 remainder);
  
  public abstract DeviceType getType();
  
  public abstract int compare(BigNumber2 other);
  
  public abstract boolean equals(Object other);
  
  public abstract int hashCode();
}
