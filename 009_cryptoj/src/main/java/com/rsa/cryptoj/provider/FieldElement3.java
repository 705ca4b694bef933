/*
 * Declares a resettable, serializable element type whose arithmetic writes its results either in
 * place or into destination elements the caller supplies, with divideInto also filling a
 * remainder. Implementations expose their value as a FieldElement array and can be loaded from a
 * ModularElement.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface FieldElement3 extends Resettable, Serializable {
  
  public int getSize();
  public void shiftBy(int amount);
  public void scaleBy(int factor);
  public void copyFrom(FieldElement3 src);
  public void setFromBits(ModularElement reader);
  
  public FieldElement[] getCoefficients();
  
  public void addTo(FieldElement3 other, FieldElement3 dst);
  public void multiplyBy(FieldElement3 other);
  public void multiplyInto(FieldElement3 other, FieldElement3 dst, FieldElement3 div);
  public void subtractFrom(FieldElement3 other, FieldElement3 dst);
  public void divideInto(FieldElement3 dst, FieldElement3 remainder);
  
  public void negate();
  public void normalize();
  
  public boolean isZero();
}
