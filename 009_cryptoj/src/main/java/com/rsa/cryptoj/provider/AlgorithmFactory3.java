/*
 * Declares a provider of three operations: supports tests an AlgorithmSpec, while generateKeyPair
 * and deriveKey each take key info, a BigNum alias and scalar and return an EcPoint.
 */
package com.rsa.cryptoj.provider;

/**
 * The <code>AlgorithmFactory3</code> interface provides a set of algorithms.
 */
public interface AlgorithmFactory3
{
  public boolean      supports       (AlgorithmSpec spec);
  public EcPoint      generateKeyPair(KeyInfo recipientKeyInfo,
                                      BigNum recipientAlias,
                                      BigNum scalar);
  public EcPoint      deriveKey      (KeyInfo senderKeyInfo,
                                      BigNum senderAlias,
                                      BigNum scalar,
                                      CipherEngine7 hashEngine, byte[] sharedData);
}
