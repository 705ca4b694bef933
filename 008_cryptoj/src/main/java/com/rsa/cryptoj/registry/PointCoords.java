/*
 * Declares a disposable, serializable value that can be set by length, word, copy or random
 * source, and exposed as coordinates. Its arithmetic (add, doubling, multiply, divide, modular
 * reduction) writes into caller-supplied result objects. It also offers normalize, reset and a
 * zero test.
 */
package com.rsa.cryptoj.registry;

import java.io.Serializable;

public abstract interface PointCoords
  extends Disposable, Serializable
{
  public abstract int getSize();
  
  public abstract void setLength(int length);
  
  public abstract void setWord(int word);
  
  public abstract void set(PointCoords other);
  
  public abstract void setRandom(RandomSource randomSource);
  
  public abstract Coordinate[] getCoords();
  
  public abstract void add(PointCoords other, PointCoords result);
  
  public abstract void twice(PointCoords result);
  
  /**
   * Unlike add, which uses this as the left operand, multiply takes both operands explicitly.
   */
  public abstract void multiply(PointCoords left, PointCoords right, PointCoords result);
  
  public abstract void divide(PointCoords other, PointCoords result);
  
  public abstract void reduceMod(PointCoords other, PointCoords result);
  
  public abstract void normalize();
  
  public abstract void reset();
  
  public abstract boolean isZero();
}
