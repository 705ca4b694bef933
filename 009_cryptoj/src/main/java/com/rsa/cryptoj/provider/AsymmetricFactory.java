/*
 * Picks a per-algorithm private-key factory by KeyType2 or by algorithm name, going through a
 * replaceable static current factory. Both getFactory overloads call a private selectFactory on
 * current, so the DH, DSA, EC and RSA mappings stay fixed. setFactory only changes what comes back
 * for a type that is not matched; reset restores NullKeyProcessor.
 */
package com.rsa.cryptoj.provider;

public abstract class AsymmetricFactory
{
  static final AsymmetricFactory DH_FACTORY = new DhPrivateKeyFactory();
  static final AsymmetricFactory DSA_FACTORY = new DsaPrivateKeyFactory();
  static final AsymmetricFactory EC_FACTORY = new EcPrivateKeyFactory();
  static final AsymmetricFactory RSA_FACTORY = new RsaPrivateKeyFactory();
  static final AsymmetricFactory DEFAULT_FACTORY = new NullKeyProcessor();
  private static AsymmetricFactory current = DEFAULT_FACTORY;

static Class cachedClass;

  public abstract PrivateKeyBase createKey(CipherMarker engine);

  public static AsymmetricFactory getFactory(KeyType2 keyType)
  {
    return current.selectFactory(keyType);
  }

  public static AsymmetricFactory getFactory(String name)
  {
    return current.selectFactory(name);
  }

  public static void setFactory(AsymmetricFactory factory)
  {
    current = factory;
  }

  public static void reset() {
    current = DEFAULT_FACTORY;
  }

  private AsymmetricFactory selectFactory(KeyType2 keyType)
  {
    AsymmetricFactory selected = null;

    if (keyType == KeyType2.DH)
      selected = DH_FACTORY;
    else if (keyType == KeyType2.DSA) {
      selected = DSA_FACTORY;
    }
    else if (keyType == KeyType2.EC)
      selected = EC_FACTORY;
    else if (keyType == KeyType2.RSA) {
      selected = RSA_FACTORY;
    }

    // Unmatched types, including a null keyType, return the factory this was called on, which is
    // current.
    return selected != null ? selected : this;
  }

  private AsymmetricFactory selectFactory(String name)
  {
    AsymmetricFactory selected = null;

    // A null name throws NullPointerException here.
    if ((name.equals("DiffieHellman")) || (name.equals("DH")))
      selected = DH_FACTORY;
    else if (name.equals("DSA")) {
      selected = DSA_FACTORY;
    }
    else if (name.equals("EC"))
      selected = EC_FACTORY;
    else if (name.equals("RSA")) {
      selected = RSA_FACTORY;
    }

    return selected != null ? selected : this;
  }

  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // The error keeps the original exception message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
