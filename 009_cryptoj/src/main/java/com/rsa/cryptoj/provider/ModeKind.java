/*
 * Serializable mode constants with the codes 6, 1 and 8.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public class ModeKind implements Serializable
{
  private static final int SIX_CODE = 6;
  private static final int ONE_CODE = 1;
  private static final int EIGHT_CODE = 8;
  public static final ModeKind SIX = new ModeKind(6);
  public static final ModeKind ONE = new ModeKind(1);
  public static final ModeKind EIGHT = new ModeKind(8);

  private int code;

  ModeKind(int code)
  {
    this.code = code;
  }

  /**
   * After deserialization, returns the shared constant for codes 6, 1 and 8, so == comparisons
   * keep working; any other code returns the newly read object.
   */
  Object readResolve() {
    switch (this.code) {
    case 6:
      return SIX;
    case 1:
      return ONE;
    case 8:
      return EIGHT;
    }
    return this;
  }
}
