/*
 * Keeps one replaceable ProviderHolder2 in the public static field current, starting as a
 * BlockPoolFactory; setInstance and resetInstance swap it.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.BlockPoolFactory;

import java.io.Serializable;

public abstract class ProviderHolder2 implements Serializable {

  static final ProviderHolder2 defaultHolder = new BlockPoolFactory();

  public static ProviderHolder2 current = defaultHolder;

  /**
   * Delegates to the current holder's getCurrent, which returns current unless a subclass
   * overrides it.
   */
  public static ProviderHolder2 getInstance() {
    return current.getCurrent();
  }

  public static void setInstance(ProviderHolder2 factory) {
    current = factory;
  }

  public static void resetInstance() {
    current = defaultHolder;
  }

  public abstract ParameterStore createDefault();

  public abstract ParameterStore createPrimitive(int oidPrefix);

  public abstract ImplementationType getAlgorithmSpec();
  
  public ProviderHolder2 getCurrent() {
    return current;
  }

}
