/*
 * Static wrappers over Pkcs12Util for PKCS #12 PBE parameters. One decodes an encoding into the
 * engine and key parameters, and the other encodes an iteration count and salt; each supplies its
 * own error message.
 */
package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.KeyFormatException;
import com.rsa.cryptoj.provider.PbeEngine2;
import com.rsa.cryptoj.provider.Pkcs12Util;
import com.rsa.cryptoj.provider.SecretKeyParameters;

public final class Pkcs12Codec {
  /**
   * The offset is passed on, but length is not; the message reports BER failures.
   */
  public static void decodeBer(PbeEngine2 spec, SecretKeyParameters kp, int blockBits, byte[] encoded, int offset, int length) throws KeyFormatException {
    Pkcs12Util.decodePbeParameters(spec, kp, blockBits, encoded, offset, "Invalid PKCS12 BER encoding.");
  }

  public static byte[] encodeDer(int iterationCount, byte[] salt) throws KeyFormatException {
    return Pkcs12Util.encodePbeParameters(iterationCount, salt, "Cannot DER encode PKCS #12 PBE", 1);
  }

}
