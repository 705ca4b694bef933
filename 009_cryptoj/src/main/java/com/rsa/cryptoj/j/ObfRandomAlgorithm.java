/*
 * A RandomAlgorithm whose generator, seed generator and reseeder all come from one shared
 * EngineFactory constant.
 */
package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.AlgorithmId;
import com.rsa.cryptoj.provider.EngineFactory;
import com.rsa.cryptoj.provider.RandomAlgorithm;

public final class ObfRandomAlgorithm extends RandomAlgorithm {

  public ObfRandomAlgorithm(String name, AlgorithmId algorithmId) {
    // The name and algorithm id go unchanged to RandomAlgorithm.
    super(name, algorithmId);
  }

  /**
   * newGenerator(), newSeedGenerator() and newReseeder() all return EngineFactory.ALG_H (vW.h).
   */
  protected EngineFactory newGenerator() {
    return EngineFactory.ALG_H;
  }

  protected EngineFactory newSeedGenerator() {
    return EngineFactory.ALG_H;
  }

  protected EngineFactory newReseeder() {
    return EngineFactory.ALG_H;
  }
}
