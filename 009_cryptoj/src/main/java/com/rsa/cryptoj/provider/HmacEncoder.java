package com.rsa.cryptoj.provider;

/**
 * Writes the DER encoding of an HMAC algorithm identifier.
 */
public final class HmacEncoder
{
	/**
	 * Create the DER encoding for the HMAC algorithm built on the
	 * given digest engine.
	 */
	 public static byte[] encodeHmacParams(CipherEngine7 engine) 
		 throws KeyFormatException
	 {
		 byte[] ret = null;
		 try
		 {
			 // The name is "HMAC/" followed by the engine's algorithm name.
			 ret = DerEncoder.encodeAlgorithmId("HMAC/" + engine.getAlgorithm(),
							15, null, 0, 0);
		 }
		 catch (BerException ce)
		 {
			// The BER error's message is kept inside the KeyFormatException text.
			throw new KeyFormatException("DER for HMAC unknown(" + ce.getMessage() + ")");
		 }
		 return ret;
	 }
}
