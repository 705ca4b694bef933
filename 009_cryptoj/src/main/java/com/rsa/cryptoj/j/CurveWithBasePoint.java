/*
 * Declares what a curve type offers beyond KeyInfo: a point, a big number, key length, block size,
 * state, point builder and a validity check.
 */
package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.BigNum;
import com.rsa.cryptoj.provider.CurveSpecification;
import com.rsa.cryptoj.provider.EcPoint;
import com.rsa.cryptoj.provider.KeyInfo;
import com.rsa.cryptoj.provider.PointBuilder;

public interface CurveWithBasePoint extends KeyInfo 
{
  public abstract EcPoint getParamSpec ();
  public abstract BigNum getPrimeSpec ();
  public abstract int getKeyLength ();
    
  /**
   * Returns the KeyInfo type, the same type this interface extends.
   */
  public abstract KeyInfo getOwner ();
  public abstract boolean isValid2 ();
  public abstract CurveSpecification getState ();
  public abstract PointBuilder getDigest ();
  public abstract int getBlockSize ();

  /**
   * Classes get Object's equals and hashCode unless they override them.
   */
  public abstract boolean equals (Object obj);
  public abstract int hashCode ();
  
}
