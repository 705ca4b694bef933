/*
 * A random engine whose algorithm is always FIPS186_GENERAL_RANDOM. The no-argument constructor
 * takes its context from DefaultRandom.getDefault(), and the other constructor takes it from the
 * caller.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.RandomAlgorithm;
import com.rsa.cryptoj.provider.RandomSpiBase;

public class DefaultRandomEngine extends RandomSpiBase {

  public DefaultRandomEngine() {
     // Uses the default context.
     this(DefaultRandom.getDefault());
  }
  
  public DefaultRandomEngine(FipsContext paramSignatureContext) {
     super(RandomAlgorithm.FIPS186_GENERAL_RANDOM, paramSignatureContext);
  }
}
