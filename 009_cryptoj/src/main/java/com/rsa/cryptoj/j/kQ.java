/*
 * RC2 secret key factory: AbstractSecretKeyFactory handles the keys, configured with
 * CipherAlgorithm.RC2 and the given FipsContext.
 */
package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.AbstractSecretKeyFactory;
import com.rsa.cryptoj.provider.CipherAlgorithm;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsContext;

public class kQ extends AbstractSecretKeyFactory {

  public kQ() {
    // The no-argument constructor uses the default context.
    this(DefaultRandom.getDefault());
  }

  public kQ(FipsContext ctx) {
    super(CipherAlgorithm.RC2, ctx);
  }
}
