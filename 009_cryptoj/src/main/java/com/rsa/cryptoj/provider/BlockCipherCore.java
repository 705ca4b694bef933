package com.rsa.cryptoj.provider;

/**
 * A block cipher core, keyed through SecretKeyParameters (setKey for encryption, validateKey for
 * decryption; Asn1Tag, AbstractCipherEngine's write and read are the same). update and
 * doFinal run one block in the keyed direction (encryptBlock and decryptBlock in the cores), init
 * hands an IV to the mode, getAlgorithm tells the cipher (getFamily, getAlgorithmType).
 */
public interface BlockCipherCore extends SecretKeyParameters {

	void init(byte[] key, int keyOffset, int keyLen, BlockCipherEngine encryptMode,
			SecureRandomSource rgs) throws KeyFormatException,
			SecurityParamException, CryptoException;

	byte[] process(byte[] in);

	int getBlockSize();

	int update(byte[] in, int inOff, byte[] out, int outOff);

	int doFinal(byte[] out, int outOff, byte[] out2, int outOff2);

	AlgorithmBase getAlgorithm();

}
