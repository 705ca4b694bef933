package com.rsa.cryptoj.j;

public class kO extends pj {
  public kO() {
    // The no-argument constructor uses the context from uy.a().
    this(uy.a());
  }

  public kO(hv ctx) {
    super(vv.f, ctx);
  }
}
