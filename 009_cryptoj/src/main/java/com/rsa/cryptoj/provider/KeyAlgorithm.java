/*
 * Named key algorithms that register themselves by name in a static map for lookup; each subclass
 * supplies newOperations.
 */
package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

public abstract class KeyAlgorithm
  extends AlgorithmBase
{
  /**
   * Declared before the constants, so the map exists when their constructors register them; lookup
   * returns null for unknown names.
   */
  private static final Map registry = new HashMap();
  
  public static final KeyAlgorithm DSA = new BinaryCurveFieldA("DSA");
  
  public static final KeyAlgorithm DH = new BinaryCurveFieldB("DH");
  
  public static final KeyAlgorithm EC = new BinaryCurveFieldC("EC");
  
  KeyAlgorithm(String name)
  {
    super(name);
    registry.put(name, this);
  }
  
  static KeyAlgorithm lookup(String name) {
    return (KeyAlgorithm)registry.get(name);
  }
  
  abstract ImplementationSelector2 newOperations();
}
