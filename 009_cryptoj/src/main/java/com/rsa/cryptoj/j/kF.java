/*
 * Produces known-answer output for a test vector. A FIPS 186 SecureRandom is taken from the
 * default provider: the general variant when param is null, otherwise the explicit one. It is
 * seeded with key, given Q from param when present, and asked for nBytes. The generator is wiped
 * in the finally block whether or not the computation succeeds.
 */
package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.EngineFactory;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.ProviderFactory2;
import com.rsa.cryptoj.provider.TestVectorSuite;
import com.rsa.cryptoj.provider.ValueBuffer;
import com.rsa.jsafe.crypto.CryptoJ;

import java.security.SecureRandom;

public final class kF extends TestVectorSuite {

  protected byte[] compute(byte[] key, int nBytes, byte[] param) throws Exception {
    SecureRandom native_sr = null;

    try {
      if (param == null) {
        // use JSAFE General
        native_sr =
            SecureRandom.getInstance(
                "FIPS186PRNGXChangeNoticeGeneral", ProviderFactory2.defaultProvider);
      } else {
        //  use JSAFE explicit
        native_sr =
            SecureRandom.getInstance(
                "FIPS186PRNGXChangeNotice", ProviderFactory2.defaultProvider);
      }

      ValueBuffer native_gen = EngineFactory.wrapRandom(native_sr, FipsContext.FIPS140_SSL_ECC_OFFICER);
      native_gen.setFlag(false);

      // nBytes sets the exact output length; for example, 20 yields a 20-byte result.
      byte[] resultBuf = new byte[nBytes];

      // The seed is set before Q, so the explicit variant has its seed in place before
      // fips186RandomSetQ runs.
      native_sr.setSeed(key);

      if (param != null) {
        CryptoJ.fips186RandomSetQ(native_sr, param);
      }

      // The returned buffer belongs to the caller; only the generator is wiped.
      native_sr.nextBytes(resultBuf);
      return resultBuf;
    } finally {
      ArrayWiper.wipe(native_sr);
    }
  }
}
