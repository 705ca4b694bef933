package com.rsa.cryptoj.j;

import java.security.InvalidKeyException;

public class jy extends go {
  public jy() {
    this(uy.a());
  }

  public jy(hv ctx) {
    super(vz.i, ctx);
  }

  /**
   * The prefix test is case-sensitive, so "HmacSHA1" is rejected and "HMACSHA1" passes.
   */
  protected void a(String keyAlgorithm) throws InvalidKeyException {
    if (!keyAlgorithm.startsWith("HMAC")) {
      throw new InvalidKeyException(
          "Invalid key: was " + keyAlgorithm + " expected HMAC.");
    }
  }
}
