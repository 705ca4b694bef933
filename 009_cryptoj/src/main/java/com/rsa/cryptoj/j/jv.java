/*
 * The no-argument form gets its context from uy.a(); both constructors pass vv.c to FK.
 */
package com.rsa.cryptoj.j;

public class jv extends FK {
  public jv() {
    this(uy.a());
  }

  public jv(hv ctx) {
    super(vv.c, ctx);
  }
}
