package com.rsa.cryptoj.provider;

/**
 * A low level block engine.
 */
public interface CipherBlockOps 
	extends KeyedEngine
{
	
	/**
	 * Returns the blocksize associated with the specified operation.
	 * @param operation the operation.
	 * @return the blocksize. 
	 */
	public int blockSize(int operation);
	
	/**
	 * Transforms a block of input data.
	 * @param input the input data to be converted.
	 * @param inputOffset the input data offset.
	 * @param output the buffer for the results.
	 * @param outputOffset the offset from where to start writing the output.
	 * @param operation the operation.
	 * @return the number of bytes written into the buffer.
	 */
	public int processBlock(byte[] input, int inputOffset, byte[] output, int outputOffset,
	    Object operation)
	   throws CryptoException2;
	
	
}
