package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.AlgorithmId;
import com.rsa.cryptoj.provider.CurveFactoryBase;
import com.rsa.cryptoj.provider.RandomAlgorithm;

public final class kA extends RandomAlgorithm {

  public kA(String name, AlgorithmId algorithmId) {
    super(name, algorithmId);
  }

  /**
   * newGenerator(), newSeedGenerator() and newReseeder() all return CurveFactoryBase.ALG_H (vW.h).
   */
  protected CurveFactoryBase newGenerator() {
    return CurveFactoryBase.ALG_H;
  }

  protected CurveFactoryBase newSeedGenerator() {
    return CurveFactoryBase.ALG_H;
  }

  protected CurveFactoryBase newReseeder() {
    return CurveFactoryBase.ALG_H;
  }
}
