package com.rsa.cryptoj.j;

import com.rsa.jsafe.crypto.CryptoJ;
import com.rsa.jsafe.provider.SensitiveData;

import java.security.SecureRandom;

final class kF extends iP {

  /**
   * A null param selects the general generator; otherwise the explicit one, with Q taken from
   * param.
   */
  protected byte[] a(byte[] key, int nBytes, byte[] param) throws Exception {
    SecureRandom native_sr = null;

    try {
      if (param == null) {
        // use JSAFE General
        native_sr =
            SecureRandom.getInstance(
                "FIPS186PRNGXChangeNoticeGeneral", HZ.a);
      } else {
        //  use JSAFE explicit
        native_sr =
            SecureRandom.getInstance(
                "FIPS186PRNGXChangeNotice", HZ.a);
      }

      hb native_gen = vW.a(native_sr, hv.g);
      native_gen.a(false);

      // The result is exactly nBytes long.
      byte[] resultBuf = new byte[nBytes];

      // Seeding comes before setting Q and before nextBytes, so the output depends on the key.
      native_sr.setSeed(key);

      if (param != null) {
        CryptoJ.fips186RandomSetQ(native_sr, param);
      }

      native_sr.nextBytes(resultBuf);
      return resultBuf;
    } finally {
      SensitiveData.clear(native_sr);
    }
  }
}
