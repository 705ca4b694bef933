/*
 * Runs a block cipher in counter mode: a 16-byte IV given to signUpdate seeds a counter, each
 * counter value is encrypted into keystream that is XORed with the input, and the counter moves
 * forward one step per fully used block. processBlock and verifyBlock share one path, because XOR
 * with the same keystream both encrypts and decrypts. initEncrypt or initDecrypt must come after
 * signUpdate, since resetCounter rejects a missing IV. The finish methods rewind the counter so
 * the next message starts again from the IV.
 */
package com.rsa.cryptoj.provider;

public final class CtrMode extends AbstractCipherEngine {

	private static final int BLOCK_SIZE = 16;

	private byte[] iv;

	/**
	 * Working copy of the IV that gets encrypted and incremented; it is never the same array as
	 * iv.
	 */
	private byte[] counter;

	/**
	 * Keystream bytes already used from the current counter's block, 0 to 15 between calls; the
	 * counter advances only once that block is used up.
	 */
	private int offset;

	public boolean isPadded() {
		return true;
	}

	public AlgorithmBase getAlgorithmId() {
		return CipherModeType.CTR;
	}

	public int getKeySize() {
		return -1;
	}

	public int getOutputSize(int limit) {
		return CtrMode.BLOCK_SIZE;
	}

	public void verifyUpdate(byte[] state, int from, int to)
			throws DecodeException {
		throw new DecodeException ("Not yet implemented.");
	}

	public byte[] getOutput() throws DecodeException {
		throw new DecodeException ("Not yet implemented.");
	}

	public void signUpdate(byte[] buf, int from, int to) throws CryptoException {
		final int length = to - from;
		// Only exactly 16 bytes are accepted, and they are copied so later changes to the caller's
		// buffer leave the IV alone.
		if (length != CtrMode.BLOCK_SIZE) {
			throw new CryptoException ("Incorrect IV Length. Should be 16.");
		}
		iv = new byte[length];
		System.arraycopy(buf, from, iv, 0, CtrMode.BLOCK_SIZE);
	}

	public int getBlockSize() {
		return CtrMode.BLOCK_SIZE;
	}

	public int getFlag() {
		return CtrMode.BLOCK_SIZE;
	}

	public byte[] getState() {
		// Gives a copy of the IV, or null before signUpdate.
		if (iv == null) {
			return null;
		}

		final byte[] retval = new byte[CtrMode.BLOCK_SIZE];
		System.arraycopy(iv, 0, retval, 0, CtrMode.BLOCK_SIZE);
		return retval;

	}

	public long getCapabilities() {
		return 1;
	}

	/**
	 * Utility method for incrementing the 16-byte big-endian counter.
	 * 
	 * @param counter
	 *            Counter to increment.
	 */
	private void incrementCounter(byte[] counter) {
		// Byte arithmetic wraps 0xFF to 0x00, which triggers the carry into the next more
		// significant byte; for example ...00 FF becomes ...01 00.
		counter[15]++;
		if (counter[15] == 0) {
			counter[14]++;
			if (counter[14] == 0) {
				counter[13]++;
				if (counter[13] == 0) {
					counter[12]++;
					if (counter[12] == 0) {
						counter[11]++;
						if (counter[11] == 0) {
							counter[10]++;
							if (counter[10] == 0) {
								counter[9]++;
								if (counter[9] == 0) {
									counter[8]++;
									if (counter[8] == 0) {
										counter[7]++;
										if (counter[7] == 0) {
											counter[6]++;
											if (counter[6] == 0) {
												counter[5]++;
												if (counter[5] == 0) {
													counter[4]++;
													if (counter[4] == 0) {
														counter[3]++;
														if (counter[3] == 0) {
															counter[2]++;
															if (counter[2] == 0) {
																counter[1]++;
																if (counter[1] == 0) {
																	counter[0]++;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Resets the counter to the IV and clears the keystream offset.
	 * 
	 * @throws CryptoException3
	 *             if the IV has not been set.
	 */
	void resetCounter() throws CryptoException3 {
		if (iv == null) {
			throw new CryptoException3 ("IV must be set");
		}
		// Copying the IV into a new array, not aliasing it, keeps increments off iv, so every
		// reset restarts at the IV.
		ArrayWiper.clear(counter);
		counter = new byte[CtrMode.BLOCK_SIZE];

		System.arraycopy(iv, 0, counter, 0, CtrMode.BLOCK_SIZE);
		offset = 0;
	}

	public void initEncrypt(BlockCipherCore cipher, BigNumber key)
			throws CryptoException3, CryptoException {
		super.initEncrypt(cipher, key);
		resetCounter();
	}

	public void finishDecrypt() throws ProviderException2 {
		try {
			resetCounter();
		} catch (final CryptoException3 e) {
			throw new ProviderException2 (e);
		}
	}

	public void initDecrypt(BlockCipherCore cipher, BigNumber key)
			throws CryptoException3, CryptoException {
		// The key is set on the cipher before the counter is rewound.
		cipher.setKey(key);
		resetCounter();
	}

	public void finishEncrypt() throws ProviderException2 {
		try {
			resetCounter();
		} catch (final CryptoException3 e) {
			// Only the message is carried over here, while finishDecrypt wraps the exception
			// itself.
			throw new ProviderException2 (e.getMessage());
		}
	}

	public int processBlock(BlockCipherCore cipher, byte[] in, int inOffset,
			byte[] out, int outOffset, int byteCount) {
		final int BLOCK_SIZE = cipher.getBlockSize();
		int encryptedLen = 0;
		// Loops while the input plus the bytes already used covers a whole block; with offset 4
		// and byteCount 12, 12+4 >= 16 runs once, using keystream bytes 4 to 15.
		while (byteCount + offset >= encryptedLen + BLOCK_SIZE) {
			int len;
			// A partly used block is encrypted again from the unchanged counter, and its first
			// offset bytes are skipped.
			if (offset > 0) {
				final byte[] temp = new byte[cipher.getBlockSize()];
				len = cipher.update(counter, 0, temp, 0);
				len -= offset;
				System.arraycopy(temp, offset, out, outOffset, len);
				offset = 0;
			} else {
				len = cipher.update(counter, 0, out, outOffset);
			}

			for (int i = 0; i < len; i++) {
				out[i + outOffset] = (byte) (out[i + outOffset] ^ in[i
						+ inOffset]);
			}

			incrementCounter(counter);
			encryptedLen += len;
			inOffset += len;
			outOffset += len;
		}
		// A tail shorter than a block uses the head of the current counter's keystream without
		// advancing it; 20 bytes from offset 0 leave offset 4.
		if (byteCount > encryptedLen) {
			final int len = byteCount - encryptedLen;
			final byte[] temp = new byte[BLOCK_SIZE];
			cipher.update(counter, 0, temp, 0);
			System.arraycopy(temp, offset, out, outOffset, len);

			for (int i = 0; i < len; i++) {
				out[i + outOffset] = (byte) (out[i + outOffset] ^ in[i
						+ inOffset]);
			}
			offset += len;
		}
		return byteCount;

	}

	public int processBlock(BlockCipherCore cipher, byte[] in, int inOffset,
			byte[] out, int outOffset) {
		return processBlock(cipher, in, inOffset, out, outOffset, in.length
				- inOffset);
	}

	public int verifyBlock(BlockCipherCore cipher, byte[] in, int inOffset,
			byte[] out, int outOffset) {
		return verifyBlock(cipher, in, inOffset, out, outOffset, in.length
				- inOffset);
	}

	public int verifyBlock(BlockCipherCore cipher, byte[] in, int inOffset,
			byte[] out, int outOffset, int byteCount) {
		// Decryption is the same XOR with the same keystream.
		return processBlock(cipher, in, inOffset, out, outOffset, byteCount);
	}

	/**
	 * Returns a clone of this object. The iv and counter fields are copied.
	 */
	@Override
	public Object clone() {
		final CtrMode param = (CtrMode) super.clone();
		param.iv = IntArrays.cloneOf(iv);
		param.counter = IntArrays.cloneOf(counter);
		return param;
	}

	@Override
	public void reset() {
		super.reset();
		// Until signUpdate supplies a new IV, resetCounter throws.
		ArrayWiper.clear(iv);
		iv = null;
		ArrayWiper.clear(counter);
	}

	
}
