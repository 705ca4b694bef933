package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.KeyFormatException;
import com.rsa.cryptoj.provider.PbeEngine2;
import com.rsa.cryptoj.provider.Pkcs12Util;
import com.rsa.cryptoj.provider.SecretKeyParameters;

public final class kD {
  /**
   * The offset is passed on, but length is not; the message reports BER failures.
   */
  public static void a(PbeEngine2 spec, SecretKeyParameters kp, int msgType, byte[] encoded, int offset, int length) throws KeyFormatException {
    Pkcs12Util.decodePbeParameters(spec, kp, msgType, encoded, offset, "Invalid PKCS12 BER encoding.");
  }

  public static byte[] a(int msgType, byte[] encoded) throws KeyFormatException {
    return Pkcs12Util.encodePbeParameters(msgType, encoded, "Cannot DER encode PKCS #12 PBE", 1);
  }

}
