/*
 * Base for factories that create KeyPairEngine objects. It keeps shared singleton instances and
 * one replaceable static current factory. getFactory asks that current factory to pick, from an
 * Algorithms spec, the instance for the Java, native or PKCS #11 implementation type.
 * createInitialized makes the engine through the subclass's createEngine and applies the FIPS
 * context to it.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class KeyPairFactory implements Serializable {

  public static final String RSA_FACTORY_CLASS = "com.rsa.cryptoj.core.keypair.KeyPairFactory$RSAFactoryForPKCS11";
  public static final String DSA_FACTORY_CLASS = "com.rsa.cryptoj.core.keypair.KeyPairFactory$DSAFactoryForPKCS11";

  /**
   * Default current factory, also returned for a null spec.
   */
  static final KeyPairFactory emptyFactory = new EmptyKeyResult();
  static final KeyPairFactory secondFactory = new DsaKeyPairFactory();
  static final KeyPairFactory thirdFactory = new EcKeyPairFactory();
  static final KeyPairFactory fourthFactory = new DhKeyPairFactory();
  static final KeyPairFactory fifthFactory = new RsaKeyPairFactory();
  /**
   * FactoryWrapper.wrap gives null where the PKCS #11 class is absent (no token).
   */
  static final KeyPairFactory pkcs11RsaFactory = (KeyPairFactory) FactoryWrapper
      .wrap(new Pkcs11RsaFactory());
  static final KeyPairFactory pkcs11DsaFactory = (KeyPairFactory) FactoryWrapper
      .wrap(new Pkcs11DsaFactory());

  /**
   * Shared by every caller; setFactory replaces it for all later getFactory calls until
   * resetFactory.
   */
  private static KeyPairFactory currentFactory = emptyFactory;
  
  static Class cachedClassA;
  static Class cachedClassB;

  public static KeyPairFactory getFactory(Algorithms spec,
      ImplementationType type) {
    return currentFactory.selectFactory(spec, type);
  }

  public static void setFactory(KeyPairFactory factory) {
    currentFactory = factory;
  }

  public static void resetFactory() {
    currentFactory = emptyFactory;
  }

  /**
   * FIPS enforcement runs before the context is stored, and only MacCore engines receive the
   * context.
   */
  public KeyPairEngine createInitialized(FipsContext context) {
    KeyPairEngine keyPairEngine = createEngine();
    FipsAlgorithmChecker.enforceFips(keyPairEngine, context);
    if (keyPairEngine instanceof MacCore)
      ((MacCore) keyPairEngine).setContext(context);
    return keyPairEngine;
  }

  abstract KeyPairEngine createEngine();

  /**
   * A null or other type, or a spec with no entry for the type, falls back to this factory, e.g.
   * PKCS11 with no third entry.
   */
  public KeyPairFactory selectFactory(Algorithms algorithmSpec,
      ImplementationType type) {
    if (algorithmSpec == null) {
      return emptyFactory;
    }
    KeyPairFactory factory = null;
    if (type == ImplementationType.JAVA) {
      factory = algorithmSpec.getFirst();
    } else if (type == ImplementationType.NATIVE) {
      factory = algorithmSpec.getSecond();
    } else if (type == ImplementationType.PKCS11) {
      factory = algorithmSpec.getThird();
    }
    return factory != null ? factory : this;
  }

  /**
   * Turns the checked ClassNotFoundException into an error carrying only its message, so callers
   * need no throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
