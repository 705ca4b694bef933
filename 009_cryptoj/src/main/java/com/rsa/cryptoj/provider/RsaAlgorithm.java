/*
 * Abstract RSA algorithm kind with two shared instances, RSA and X931RSA, both on AlgorithmId.RSA;
 * each subclass supplies three RsaEngineFactory choices.
 */
package com.rsa.cryptoj.provider;

public abstract class RsaAlgorithm extends AlgorithmBase {

  public static final RsaAlgorithm RSA = new TypeAParams("RSA", AlgorithmId.RSA);
  public static final RsaAlgorithm X931RSA = new TypeBParams("X931RSA", AlgorithmId.RSA);
 
  RsaAlgorithm(String name, AlgorithmId id) {
    super(name, id);
  }

  abstract RsaEngineFactory getPrimaryType();

  abstract RsaEngineFactory getSecondaryType();

  abstract RsaEngineFactory getTertiaryType();
}
