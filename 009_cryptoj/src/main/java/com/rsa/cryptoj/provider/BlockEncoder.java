package com.rsa.cryptoj.provider;

/**
 * The asymmetric cipher object of the RSA ciphers (made by EncodingFactory.createEncoder, on its
 * base AbstractCipherSpi2): it gathers one block of input, pads it with its CipherBlockOps and runs
 * the engine's public operation to encrypt, or runs the private operation and takes the padding off
 * to decrypt.
 */
final class BlockEncoder extends AbstractCipherSpi2 {
	private final CipherEngineApi engine;
	private final CipherBlockOps padding;

	BlockEncoder(CipherEngineApi engine, CipherBlockOps padding) {
		this.engine = engine;
		this.padding = padding;
	}

	CipherState2 getCoreEngine() {
		return engine;
	}

	public int getOutputSize(int dataLen) {
		return engine.getCipherLength();
	}

	public ImplementationType[] getAlgorithmIds() {
		return new ImplementationType[] { engine.getType() };
	}

	public byte[] verifyPayload(BigNumber key, boolean encrypt)
			throws ProviderException2, KeyFormatException, BadPaddingException2, CryptoException2 {
		return wrapInternal(key, encrypt, padding);
	}

	public BigNumber decryptPayload(byte[] key, int offset, int length, boolean includesSimpleWrapKey,
			String algorithmName, ImplementationType blockAlgorithm)
			throws ProviderException2, CryptoException3, KeyFormatException, BadPaddingException2, CryptoException2 {
		return unwrapInternal(key, offset, length, includesSimpleWrapKey, algorithmName, blockAlgorithm, padding);
	}

	/** Decryption: keyed with the private key, one block of input expected. */
	void initCore(TokenStore key, AlgorithmState[] operationSequence) throws ProviderException2, CryptoException3 {
		engine.initDecrypt((CipherMarker) key, padding, null, operationSequence);
		start(STATE_ENCRYPT_INIT);
	}

	/** Encryption: keyed with the public key; the random source fills the padding. */
	void initCoreWithParams(TokenStore key, ValueBuffer random, AlgorithmState[] operationSequence)
			throws ProviderException2, CryptoException3 {
		engine.initEncrypt((PublicKeyParams) key, padding, random, operationSequence);
		start(STATE_WRAP_READY);
	}

	/** Encryption takes at most the data the padding fits in a block (its -1: no limit but the block). */
	private void start(int newState) {
		blockSize = engine.getCipherLength();
		maxBlockSize = blockSize;
		int maxData = engine.getKeyLength(padding);
		buffer = new byte[newState == STATE_WRAP_READY && maxData >= 0 ? maxData : blockSize];
		bufferOffset = 0;
		state = newState;
	}

	/** Adds input to the block; more than the buffer holds is refused. */
	private void gather(byte[] in, int inOff, int inLen) throws ProviderException2 {
		if (state == STATE_NEW) {
			throw new ProviderException2(MSG_NOT_INITIALIZED);
		}
		if (inLen > buffer.length - bufferOffset) {
			throw new ProviderException2(MSG_INVALID_INPUT_LENGTH);
		}
		System.arraycopy(in == null ? new byte[0] : in, inOff, buffer, bufferOffset, inLen);
		bufferOffset += inLen;
	}

	public byte[] processBytes(byte[] in, int inOff, int inLen) throws ProviderException2 {
		gather(in, inOff, inLen);
		return new byte[0];
	}

	public int processInto(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws ProviderException2 {
		gather(in, inOff, inLen);
		return 0;
	}

	public byte[] processUpdate(byte[] in, int inOff, int inLen) throws ProviderException2 {
		gather(in, inOff, inLen);
		return new byte[0];
	}

	public int processBytes(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws ProviderException2 {
		gather(in, inOff, inLen);
		return 0;
	}

	public byte[] finish() throws ProviderException2, CryptoException2 {
		byte[] out = new byte[blockSize];
		finishDecrypt(out, 0);
		return out;
	}

	/** Encryption's last step: pads the gathered data to a block and encrypts it. */
	public int finishDecrypt(byte[] out, int outOff) throws ProviderException2, CryptoException2 {
		if (state != STATE_WRAP_READY) {
			throw new ProviderException2(MSG_INITIALIZED_DECRYPT);
		}
		byte[] block = new byte[blockSize];
		try {
			System.arraycopy(buffer, 0, block, 0, bufferOffset);
			padding.padFinal(block, 0, bufferOffset, blockSize, null, engine.getRandom());
			if (engine.encryptBlock(block, 0, out, outOff) == 0) {
				throw new ProviderException2(MSG_ASYMMETRIC_FAILED);
			}
		} finally {
			ArrayWiper.wipe(block);
		}
		state = STATE_WRAP_PROCESS;
		return blockSize;
	}

	public byte[] finishBytes() throws ProviderException2, CryptoException2 {
		byte[] out = new byte[blockSize];
		int len = decryptFinal(out, 0);
		byte[] data = new byte[len];
		System.arraycopy(out, 0, data, 0, len);
		ArrayWiper.wipe(out);
		return data;
	}

	/**
	 * Decryption's last step: decrypts the block and takes the padding off (a block the padding
	 * does not accept throws its CryptoException2).
	 */
	public int decryptFinal(byte[] out, int outOff) throws ProviderException2, CryptoException2 {
		if (state != STATE_ENCRYPT_INIT) {
			throw new ProviderException2(MSG_INITIALIZED_ENCRYPT);
		}
		if (bufferOffset != blockSize) {
			throw new ProviderException2(MSG_INVALID_INPUT_LENGTH);
		}
		byte[] block = new byte[blockSize];
		try {
			engine.decryptBlock(buffer, 0, block, 0);
			int len = padding.getPadLength(block, 0, blockSize, null);
			System.arraycopy(block, 0, out, outOff, len);
			state = STATE_DONE;
			return len;
		} finally {
			ArrayWiper.wipe(block);
		}
	}
}
