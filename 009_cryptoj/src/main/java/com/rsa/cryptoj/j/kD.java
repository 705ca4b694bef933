package com.rsa.cryptoj.j;

final class kD {
  /**
   * The offset is passed on, but length is not; the message reports BER failures.
   */
  static void a(oo spec, sG kp, int msgType, byte[] encoded, int offset, int length) throws fI {
    ot.a(spec, kp, msgType, encoded, offset, "Invalid PKCS12 BER encoding.");
  }

  static byte[] a(int msgType, byte[] encoded) throws fI {
    return ot.a(msgType, encoded, "Cannot DER encode PKCS #12 PBE", 1);
  }

}
