/*
 * HMAC secret key factory: AbstractSecretKeyFactory does the work for CipherAlgorithm.HMAC, and
 * checkAlgorithm only screens the key's algorithm name.
 */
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

  /**
   * The no-argument constructor passes DefaultRandom.getDefault() here.
   */
  public jy(FipsContext ctx) {
    super(CipherAlgorithm.HMAC, ctx);
  }

  /**
   * The prefix test ignores case, so both "HmacSHA1" and "HMACSHA1" pass.
   */
  protected void checkAlgorithm(String keyAlgorithm) throws InvalidKeyException {
    // regionMatches returns false when the name is shorter than four characters, so "Hma" is
    // rejected rather than throwing.
    if (!keyAlgorithm.regionMatches(true, 0, "HMAC", 0, 4)) {
      throw new InvalidKeyException(
          "Invalid key: was " + keyAlgorithm + " expected HMAC.");
    }
  }
}
