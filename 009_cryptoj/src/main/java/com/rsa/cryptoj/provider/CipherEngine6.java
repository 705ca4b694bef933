/*
 * Declares a block-processing engine on top of CipherState2: option and flag switches that return
 * int, output sizing, block, final and output-only writes into caller arrays at a start index,
 * key-pair setup and retrieval, algorithm ids, status, random source and listener.
 */
package com.rsa.cryptoj.provider;

public abstract interface CipherEngine6 extends CipherState2
{

	public abstract int configureOption(int paramInt, boolean paramBoolean);

	public abstract int configureFlag(int paramInt, boolean paramBoolean);

	public abstract int getSizeFor(int forInputSize);

	public abstract int processBlock(byte[] input, int inputStartIndex, byte[] output, int outputStartIndex);

	public abstract int processFinal(byte[] input, int inputStartIndex, byte[] output, int outputStartIndex);

	public abstract int writeOutput(byte[] output, int outputStartIndex);

	/**
	 * This is the only output method declared here that may throw BadPaddingException2.
	 */
	public abstract int finishInto(byte[] output, int outputStartIndex) throws BadPaddingException2;

	public abstract void initFromParameters(CipherEngine7 first, CipherEngine7 second) throws SecurityParamException;

	public abstract CipherEngine7 getPublicKey() throws ProviderException2;

	public abstract CipherEngine7 getPrivateKey() throws ProviderException2;

	public abstract void setAlgorithmIds(byte[] id, byte[] paramIds);

	public abstract int getStatus();

	public abstract void setRandomSource(CipherEngine3 random);

	public abstract void setListener(KeyExchange listener);
}
