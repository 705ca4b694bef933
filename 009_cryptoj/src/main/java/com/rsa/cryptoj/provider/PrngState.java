package com.rsa.cryptoj.provider;

/**
 * Internal PRNG state.
 */
final class PrngState extends AbstractSha1Prng implements ResettableCipher {

	/**
	 * digestBlock must set this before nextBytes, copy, getSeed or writeReplace; initState clears
	 * it.
	 */
	private BigNum seed;

	private byte[] state = null;

	public AlgorithmBase getAlgorithm() {
		return RandomAlgorithm.FIPS186_RANDOM;
	}

	@Override
	public synchronized void setBytesRange(byte[] bytes, int offset, int numBytes) {
		if (seed == null) {
			throw new SecurityException ("Q has not been set.");
		}

		// Each output block is 20 bytes, because bufferSeed returns toByteArray(20), so no single
		// call can return more.
		if (numBytes > 20) {
			throw new SecurityException (
					"Requested number of bytes cannot be larger than 20 bytes.");

		}

		// On the first call, compute an initial state without writing any
		// output so the continuous check has something to compare against.
		if (state == null) {
			ensureState();
		}

		// Generate some new state data based on the previous state data
		// and the current seed
		final byte[] ran = new byte[40];
		// 40 keystream bytes reduced modulo the seed give the 20-byte new state.
		readKeystream(ran, 0, ran.length);

		final byte[] text = bufferSeed(ran);
		ArrayWiper.wipe(ran);

		// Check the previous state with the newly computed state
		ContinuousRngCheck.checkContinuousRng(state, 0, state.length, text, 0,
				text.length, getContext(), getAlgorithm());

		// Zeroize the current state and save a copy of the new state
		ArrayWiper.wipe(state);
		state = text;

		// Copy the new state to the output
		System.arraycopy(text, 0, bytes, offset, numBytes);
	}

	private void ensureState() {
		// With the continuous test off, state is an empty array and no keystream is spent on it.
		if (enabled) {
			final byte[] ran = new byte[40];
			readKeystream(ran, 0, ran.length);

			state = bufferSeed(ran);
			ArrayWiper.wipe(ran);
		} else {
			state = new byte[0];
		}
	}

	@Override
	public synchronized void reinitialize() {
		ArrayWiper.wipe(seed);
		seed = null;
	}

	@Override
	public synchronized void setIv(byte[] buf) {
		seed = parameters.create();
		seed.setValue(buf, 0, buf.length);
	}

	synchronized byte[] getSeed() {
		return seed.toByteArray();
	}

	private byte[] bufferSeed(byte[] buf) {
		BigNum numRight = null;
		BigNum numSum = null;
		try {
			numRight = parameters.create(buf, 0, buf.length);
			numSum = parameters.create();

			numRight.mod(seed, numSum);

			return numSum.toByteArray(20);
		} finally {
			// The temporaries are cleared even if the reduction throws.
			ArrayWiper.wipe(numRight);
			ArrayWiper.wipe(numSum);
		}
	}

	/**
	 * Create an independent copy of this state.
	 * 
	 * @return Duplicated PRNG state.
	 */
	@Override
	public synchronized ValueBuffer copy() {
		final PrngState s = (PrngState) super.copy();
		// The seed is cloned so the copy does not share it with this state.
		s.seed = (BigNum) seed.clone();

		return s;
	}

	@Override
	public synchronized Object writeReplace() {
		final CipherStateProxy state = (CipherStateProxy) super.writeReplace();
		state.setExtra(seed.toByteArray());
		return state;
	}

	/** {@inheritDoc} */
	@Override
	public void reset() {
		super.reset();
		ArrayWiper.wipe(seed);
	}

}
