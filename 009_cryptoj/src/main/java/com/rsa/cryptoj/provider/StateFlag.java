package com.rsa.cryptoj.provider;

public final class StateFlag {
  private byte value;

  /**
   * The constructor is private, so only the four constants exist and identity comparison is
   * enough.
   */
  private StateFlag(byte value) {
    this.value = value;
  }

  byte getValue() {
    return value;
  }

  public static final StateFlag ZERO = new StateFlag((byte) 0);

  public static final StateFlag ONE = new StateFlag((byte) 1);

  public static final StateFlag TWO = new StateFlag((byte) 2);

  public static final StateFlag THREE = new StateFlag((byte) 3);
}
