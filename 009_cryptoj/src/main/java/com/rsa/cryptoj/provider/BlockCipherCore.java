package com.rsa.cryptoj.provider;

/**
 * Ciphers initialised with a key slice and direction; update and doFinal write into caller arrays.
 */
public interface BlockCipherCore extends Asn1Tag {

	void init(byte[] key, int keyOffset, int keyLen, Direction encryptMode,
			SecureRandomSource rgs) throws KeyFormatException,
			SecurityParamException, CryptoException;

	byte[] process(byte[] in);

	int getBlockSize();

	int update(byte[] in, int inOff, byte[] out, int outOff);

	int doFinal(byte[] out, int outOff, byte[] out2, int outOff2);

}
