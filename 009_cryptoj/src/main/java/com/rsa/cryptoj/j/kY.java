package com.rsa.cryptoj.j;

final class kY extends jn {

  public BE d() {
    return BE.a;
  }

  /**
   * Both factory methods return a new rf on every call.
   */
  public FJ a(int size) {
    return new rf(size);
  }

  public FJ c() {
    return new rf();
  }
}
