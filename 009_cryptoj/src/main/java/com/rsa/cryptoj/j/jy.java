package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.AbstractSecretKeyFactory;
import com.rsa.cryptoj.provider.CipherAlgorithm;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsContext;

import java.security.InvalidKeyException;

public class jy extends AbstractSecretKeyFactory {
  public jy() {
    this(DefaultRandom.getDefault());
  }

  public jy(FipsContext ctx) {
    super(CipherAlgorithm.HMAC, ctx);
  }

  /**
   * The prefix test is case-sensitive, so "HmacSHA1" is rejected and "HMACSHA1" passes.
   */
  protected void checkAlgorithm(String keyAlgorithm) throws InvalidKeyException {
    if (!keyAlgorithm.startsWith("HMAC")) {
      throw new InvalidKeyException(
          "Invalid key: was " + keyAlgorithm + " expected HMAC.");
    }
  }
}
