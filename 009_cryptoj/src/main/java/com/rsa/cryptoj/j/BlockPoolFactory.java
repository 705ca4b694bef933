/*
 * Supplies BlockPool instances as ParameterStore values and reports the Java implementation type.
 */
package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.BlockPool;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.ParameterStore;
import com.rsa.cryptoj.provider.ProviderHolder2;

public final class BlockPoolFactory extends ProviderHolder2 {

  public ImplementationType getAlgorithmSpec() {
    return ImplementationType.JAVA;
  }

  /**
   * Both factory methods return a new BlockPool on every call.
   */
  public ParameterStore createPrimitive(int size) {
    // The size goes unchanged to the BlockPool constructor.
    return new BlockPool(size);
  }

  public ParameterStore createDefault() {
    return new BlockPool();
  }
}
