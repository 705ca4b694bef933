/*
 * Holds a process-wide service object that can be swapped: it starts as a DefaultCryptoService,
 * setInstance replaces it and resetInstance restores that default.
 */
package com.rsa.cryptoj.registry;

import java.io.Serializable;

public abstract class CryptoServiceHolder
  implements Serializable
{
  static final CryptoServiceHolder DEFAULT = new DefaultCryptoService();
  public static CryptoServiceHolder instance = DEFAULT;
  
  /**
   * Goes through getDefault on the current instance, so a subclass overriding getDefault can
   * redirect callers; the base version returns the instance itself.
   */
  public static CryptoServiceHolder getInstance()
  {
    return instance.getDefault();
  }
  
  public static void setInstance(CryptoServiceHolder holder)
  {
    instance = holder;
  }
  
  public static void resetInstance()
  {
    instance = DEFAULT;
  }
  
  public abstract PointCoords createKeyPair(ModularState state);
  
  public abstract DeviceType getType();
  
  public CryptoServiceHolder getDefault()
  {
    return instance;
  }
}
