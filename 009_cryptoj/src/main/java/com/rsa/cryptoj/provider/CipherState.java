package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Implementations must also be copyable, resettable and serializable. Encryption and decryption
 * each have their own init method, and each takes an optional random source (a ValueBuffer).
 */
public interface CipherState extends Copyable, Resettable, Serializable {

	int[] getKeySizes();

	byte[] getIv() throws KeyFormatException;

	BigNumber getKey();

	String getAlgorithmName();

	String getModeName();

	int getBlockSize();

	void initEncrypt(BigNumber key, ValueBuffer params) throws ProviderException2, CryptoException3;

	void restartEncrypt() throws ProviderException2, CryptoException3;

	void update(byte[] data, int offset, int length) throws ProviderException2;

	/**
	 * Only a start offset is passed; the implementation decides how many bytes it reads and
	 * returns an int.
	 */
	int setIv(byte[] iv, int offset) throws ProviderException2;

	byte[] doFinal() throws ProviderException2;

	void initDecrypt(BigNumber key, ValueBuffer params) throws ProviderException2, CryptoException3;

	void finish() throws ProviderException2, CryptoException3;

	void updateData(byte[] data, int offset, int length) throws ProviderException2;

	boolean verifyUpdate(byte[] data, int offset, int length) throws ProviderException2;

	/**
	 * Like setIv, this takes an offset but no length.
	 */
	void setEncoded(byte[] data, int offset) throws KeyFormatException, SecurityParamException, CryptoException;

	boolean isInitialized();

	ImplementationType getMode();

	ImplementationType[] getModes();
}
