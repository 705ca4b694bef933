package com.rsa.cryptoj.j;

final class kA extends Cd {

  kA(String name, Eg algorithmId) {
    super(name, algorithmId);
  }

  /**
   * a(), b() and c() all return vW.h.
   */
  vW a() {
    return vW.h;
  }

  vW b() {
    return vW.h;
  }

  vW c() {
    return vW.h;
  }
}
