package com.rsa.cryptoj.provider;

abstract interface TxFactory extends PointFactory
{
  /**
   * Builds an AlgorithmId from the data, digest, curve parameters and field.
   */
  public abstract AlgorithmId create(byte[] data, Digest digest, EcCurveParams curveParams, FieldId2 fieldId);
}
