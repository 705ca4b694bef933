package com.rsa.cryptoj.registry.j;

import java.io.Serializable;

/**
 * @exclude
 */
public abstract class oS implements Serializable
{
  static final oS a = new fv();

  static final oS b = new fu();

  static final oS c = new fs();

  static final oS d = new fG();

  /**
   * This is the single current selector shared by all callers. It starts as a, a(oS) replaces it
   * and b() restores it.
   */
  private static oS e = oS.a;
  //Default Provider


  /**
  * Returns the selector that the current selector resolves for the mode.
  *
  * @param cryptoMode Specifies crypto mode.
  * @return appropriate selector.
  */
  public static oS a(lG cryptoMode)
  {
    return e.b(cryptoMode);
  }

  /**
  * Returns the selector that the current selector resolves for the
  * mode looked up by name.
  *
  * @param name Specifies name to get the selector.
  * @return appropriate selector.
  */
  public static oS a(String name)
  {
    return e.b(lG.a(name));
  }

  /**
   *@exclude
   */
  public static void a(oS set)
  {
    e = set;
  }

  /**
  * Reset to the initial current selector.
  */
  public static void b()
  {
    e = a;
  }

  /**
   * @exclude
   */
  public final GM a(ik cryptoMode)
  {
    GM result = a();
    ia.a(result, cryptoMode);
    return result;
  }

  abstract GM a();

  /**
  * @exclude
  */
  public oS b(lG cryptoMode)
  {
    // A null mode resolves to a whatever the current selector is; otherwise the mode supplies its
    // own selector.
    if(cryptoMode == null)
      return a;
    else
      return cryptoMode.a();
  }

}
