package com.rsa.cryptoj.j;

public class kQ extends go {

  public kQ() {
    // The no-argument constructor uses the context from uy.a().
    this(uy.a());
  }

  public kQ(hv ctx) {
    super(vz.j, ctx);
  }
}
