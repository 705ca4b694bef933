package com.rsa.cryptoj.provider;

/**
 * Base for block-oriented digests that buffer input until a full block is
 * available.
 */
public abstract class BlockDigestBase extends DigestBase {
	/**
	 * Count of processed bytes; index 1 holds the low word, index 0 the carry.
	 */
	long counter[] = new long[2];

	/**
	 * Number of bytes currently held in the block buffer.
	 */
	int bufferOffset;

	public long getCapabilities() {
		return 1;
	}

	/**
	 * Does nothing; input is taken through updateBuffered.
	 */
	public void absorb(byte[] buf, int transferLen) {
	}

	/**
	 * Encodes the identifier of this digest.
	 * 
	 * @return The encoding, or null if encoding fails.
	 */
	public byte[] encodeDer() {
		byte[] tbe = null;

		try {
			tbe = DerEncoder.encode(getAlgorithmId(), 11, null, 0, 0);
		} catch (BerException ber) {
			// Failure leaves the result null.
		}

		return tbe;
	}

	/**
	 * Clears the byte count and buffered input and resets the subclass state.
	 */
	public void reset() {
		// Both words of the count are cleared before resetState lets the subclass reinitialise.
		counter[0] = counter[1] = 0;
		bufferOffset = 0;
		resetState();
	}

	/**
	 * Called on reset so that the subclass can reinitialise its state.
	 */
	protected abstract void resetState();

	abstract void processBlock(byte[] transferBuf, int i);

	void updateBuffered(byte[] inBuf, int inOffset, int length, int bufMask,
			int blockSize, byte[] lineBuffer) throws ProviderException2 {
		// Callers pass bufMask = blockSize - 1 with blockSize a power of two. For example, with 64
		// and 63, a full buffer at 64 masks to 0.
		int pos = bufferOffset & bufMask;
		int len = length;

		// Input that fits in the free space is only copied. A block is transformed only when this
		// exactly fills the buffer.
		if (len <= (blockSize - pos)) {
			System.arraycopy(inBuf, inOffset, lineBuffer, pos, len);
			bufferOffset += len;

			if (len > 0 && (bufferOffset & bufMask) == 0) {
				processBlock(lineBuffer, 0);
				// If the low word is below blockSize after the addition, it has wrapped, so the
				// carry goes into counter[0].
				counter[1] += blockSize;
				if (counter[1] < blockSize) {
					counter[0]++;
				}
				bufferOffset = 0;
			}
		} else {
			// Copy in as much data as is available to fill buffer.
			System.arraycopy(inBuf, inOffset, lineBuffer, pos, (blockSize - pos));
			inOffset += (blockSize - pos);

			processBlock(lineBuffer, 0);
			counter[1] += blockSize;
			if (counter[1] < blockSize) {
				counter[0]++;
			}

			// Work out how much data we have left and do full blocks worth.
			int messageLength = len - (blockSize - pos);

			// Each remaining full block is copied through lineBuffer before processBlock runs.
			while (messageLength >= blockSize) {
				System.arraycopy(inBuf, inOffset, lineBuffer, 0, blockSize);

				processBlock(lineBuffer, 0);
				counter[1] += blockSize;
				if (counter[1] < blockSize) {
					counter[0]++;
				}

				messageLength -= blockSize;
				inOffset += blockSize;
			}

			// Buffer any remaining data.
			if (messageLength > 0) {
				System.arraycopy(inBuf, inOffset, lineBuffer, 0, messageLength);
			}
			// Leaves bufferOffset below blockSize, and 0 when no bytes remain.
			bufferOffset = messageLength;
		}
	}
}
