package com.rsa.cryptoj.provider;

abstract interface TxFactory extends PointFactory
{
  /**
   * Builds the curve (KeyInfo) from the data, digest, curve parameters and field.
   */
  public abstract KeyInfo decryptCore(byte[] data, CipherEngine7 digest, EcCurveParams curveParams, FieldElement fieldId);
}
