package com.rsa.cryptoj.provider;

public final class StateFlag {
  private byte value;

  /**
   * The constructor is private, so only the four constants exist, in the order of FipsStateManager's state codes 0 to 3, and identity comparison is
   * enough.
   */
  private StateFlag(byte value) {
    this.value = value;
  }

  byte getValue() {
    return value;
  }

  public static final StateFlag FIPS140 = new StateFlag((byte) 0);

  public static final StateFlag FIPS140_SECONDARY = new StateFlag((byte) 1);

  public static final StateFlag FIPS140_ALTERNATE = new StateFlag((byte) 2);

  public static final StateFlag NON_FIPS140 = new StateFlag((byte) 3);
}
