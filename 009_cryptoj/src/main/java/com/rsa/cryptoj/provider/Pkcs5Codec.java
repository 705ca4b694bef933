/*
 * PKCS #5 codec that passes PBE parameter decoding and DER encoding to Pkcs12Util, giving its own
 * error messages, 64 when decoding and 8 when encoding.
 */
package com.rsa.cryptoj.provider;

final class Pkcs5Codec
{
  private static final int BLOCK_BITS = 64;
  
  static void decodeBer(PbeEngine2 reader, SecretKeyParameters params, byte[] data, int offset, int pad) throws KeyFormatException
  {
    Pkcs12Util.decodePbeParameters(reader, params, 64, data, offset, "Invalid PKCS5 BER encoding.");
  }
  
  static byte[] encodeDer(int type, byte[] params) throws KeyFormatException
  {
    return Pkcs12Util.encodePbeParameters(type, params, "Cannot DER encode PKCS #5 PBE", 8);
  }
}
