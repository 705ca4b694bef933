/*
 * Configures MacSpiAdapter with CurveId.SHA256 and a FipsContext; all MAC processing happens in
 * the superclass.
 */
package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.CurveId;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.MacSpiAdapter;

public class kO extends MacSpiAdapter {
  public kO() {
    // The no-argument constructor uses the default context.
    this(DefaultRandom.getDefault());
  }

  public kO(FipsContext ctx) {
    super(CurveId.SHA256, ctx);
  }
}
