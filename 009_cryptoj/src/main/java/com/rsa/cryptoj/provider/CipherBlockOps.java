package com.rsa.cryptoj.provider;

/**
 * A low level block engine: the padding of the RSA ciphers (PadScheme's padders). padFinal and
 * getPadLength, as SecureRandomSource declares them, pad a block in place and take its padding off.
 */
public interface CipherBlockOps 
	extends KeyedEngine, SecureRandomSource
{
	
	/**
	 * Returns the blocksize associated with the specified operation.
	 * @param operation the operation.
	 * @return the blocksize. 
	 */
	public int blockSize(int operation);
	
	
}
