/*
 * Chooses a key factory for a key type or algorithm name through one process-wide current factory,
 * which starts as the NullKeyFactory instance. getInstance and getInstanceByName call private
 * selectors on current. DH, DSA, EC and RSA map to fixed shared instances, and anything else
 * returns current itself. setDefault swaps current for every later caller, and resetDefault
 * restores it.
 */
package com.rsa.cryptoj.provider;

public abstract class AlgorithmFactory2
{
  static final AlgorithmFactory2 DH_FACTORY = new DhKeyFactory();

  static final AlgorithmFactory2 DSA_FACTORY = new DsaKeyFactory();

  static final AlgorithmFactory2 EC_FACTORY = new VersionedKeyFactory();

  static final AlgorithmFactory2 RSA_FACTORY = new RsaKeyFactory();

  static final AlgorithmFactory2 DEFAULT_FACTORY = new NullKeyFactory();

  private static AlgorithmFactory2 current = DEFAULT_FACTORY;

  public static AlgorithmFactory2 getInstance(KeyType keyType) {
    return current.selectByType(keyType);
  }

  public static AlgorithmFactory2 getInstanceByName(String name) {
    return current.selectByName(name);
  }

  public static void setDefault(AlgorithmFactory2 factory) {
    current = factory;
  }

  public static void resetDefault()
  {
    current = DEFAULT_FACTORY;
  }

  public abstract AbstractEncodedPublicKey create(PublicKeyParams service);

  private AlgorithmFactory2 selectByType(KeyType keyType)
  {
    AlgorithmFactory2 factory = null;
    if (keyType == KeyType.DH)
      factory = DH_FACTORY;
    else if (keyType == KeyType.DSA)
      factory = DSA_FACTORY;
    else if (keyType == KeyType.EC)
      factory = EC_FACTORY;
    else if (keyType == KeyType.RSA) {
      factory = RSA_FACTORY;
    }
    return factory != null ? factory : this;
  }

  private AlgorithmFactory2 selectByName(String name)
  {
    AlgorithmFactory2 factory = null;
    // Matches are exact and case-sensitive. "DiffieHellman" and "DH" both give the DH factory, and
    // a null name throws NullPointerException.
    if ((name.equals("DiffieHellman")) || (name.equals("DH")))
      factory = DH_FACTORY;
    else if (name.equals("DSA"))
      factory = DSA_FACTORY;
    else if (name.equals("EC"))
      factory = EC_FACTORY;
    else if (name.equals("RSA")) {
      factory = RSA_FACTORY;
    }
    return factory != null ? factory : this;
  }

  static Class cachedClass;
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
