package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class CryptoProvider
  implements Serializable
{
  static final CryptoProvider DEFAULT_INSTANCE = new RandomGen();
  public static CryptoProvider instance = DEFAULT_INSTANCE;

  public abstract ProjectivePoint createPoint();

  public abstract ProjectivePoint createPoint(int size);

  public abstract ImplementationType getImplementationType();

  /** A new signed integer of the value. */
  public ProjectivePoint valueOf(int value)
  {
    ProjectivePoint p = createPoint();
    p.setBit(value);
    return p;
  }

  /**
   * Goes through defaultProvider(), which returns the provider setInstance last installed unless
   * the replacement overrides that method.
   */
  public static CryptoProvider getInstance()
  {
    return instance.defaultProvider();
  }

  public static void setInstance(CryptoProvider provider)
  {
    instance = provider;
  }

  public static void resetInstance() {
    instance = DEFAULT_INSTANCE;
  }

  public CryptoProvider defaultProvider()
  {
    return instance;
  }
}
