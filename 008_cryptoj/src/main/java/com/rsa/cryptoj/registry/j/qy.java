package com.rsa.cryptoj.registry.j;

import com.rsa.jsafe.provider.ec.ECPoint;

/**
 * Converts a java.security.spec.ECPoint to the provider's ECPoint.
 */
public class qy extends ECPoint{
  /**
   * ECPoint.POINT_INFINITY has null coordinates, and they are passed on as such. A null ecPoint
   * throws NullPointerException.
   */
  public qy(java.security.spec.ECPoint ecPoint){
    super(ecPoint.getAffineX(), ecPoint.getAffineY());
  }
}
