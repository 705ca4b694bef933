package com.rsa.cryptoj.provider;

public class DefaultDigestEngine6 extends AbstractDigestEngine {
  
  /**
   * Constructs a new instance of DefaultDigestEngine6.
   */
  public DefaultDigestEngine6() {
    // Uses AlgorithmOid.DEFAULT, and all behaviour comes from AbstractDigestEngine.
    super(AlgorithmOid.DEFAULT);
  }
}
