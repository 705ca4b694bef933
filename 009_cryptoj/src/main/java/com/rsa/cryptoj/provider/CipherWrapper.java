/*
 * Adapts a CipherEngine6 delegate to the AbstractCipherSpi2 calls. The inherited state field stops
 * encryption calls (initCoreWithParams, processInto, finishDecrypt) and decryption calls
 * (initCore, processBytes with an output offset, decryptFinal) from being mixed. The
 * array-returning variants size a buffer from the delegate's estimate (configureOption or
 * configureFlag). They fill it through the matching offset-based method, then trim it. Every real
 * state check happens in the offset-based methods.
 */
package com.rsa.cryptoj.provider;

/**
 * State codes: initCoreWithParams sets 2, processInto moves to 3 and finishDecrypt to 4; initCore
 * sets 5, processBytes moves to 6 and decryptFinal to 7. A code a method's switch does not list
 * gets the not-initialized error.
 */
final class CipherWrapper extends AbstractCipherSpi2 {
	/**
	 * The constructor casts its argument to CipherEngine6, so an engine of any other type fails
	 * with ClassCastException when the wrapper is built.
	 */
	private CipherEngine6 delegate;

	CipherState2 getCoreEngine() {
		return this.delegate;
	}

	CipherWrapper(CipherState2 cipherEngine) {
		this.delegate = (CipherEngine6) cipherEngine;
	}

	@Override
	public int getOutputSize(int inputSize) {
		return this.delegate.getSizeFor(inputSize);
	}

	@Override
	public byte[] verifyPayload(BigNumber b, boolean encrypt)
			throws ProviderException2, KeyFormatException, BadPaddingException2, CryptoException2 {
		return this.wrapInternal(b, encrypt, null);
	}

	@Override
	public BigNumber decryptPayload(byte[] input, int format, int keyLength, boolean encrypt, String oid,
			ImplementationType algorithm)
			throws ProviderException2, CryptoException3, KeyFormatException, BadPaddingException2, CryptoException2 {
		return this.unwrapInternal(input, format, keyLength, encrypt, oid, algorithm, null);
	}

	@Override
	void initCore(TokenStore keyPair, AlgorithmState[] algId) throws ProviderException2, CryptoException3 {
		// States 3 and 6, partway through a stream, and any unlisted code are rejected. For
		// example, after processBytes leaves 6, decryptFinal must move to 7 before another
		// initCore is allowed.
		switch (this.state) {
		case 1:
		case 2:
		case 4:
		case 5:
		case 7:
			// keyPair must be a CipherMarker, or the cast throws.
			this.delegate.initDecrypt((CipherMarker) keyPair, null, null, algId);
			this.state = 5;
			return;
		default:
			throw new ProviderException2("Object already initialized.");
		}
	}

	@Override
	public byte[] processUpdate(byte[] in, int inOff, int inLen) throws ProviderException2, BadPaddingException2 {
		byte[] out = null;
		switch (this.state) {
		case 2:
		case 3:
		case 4:
			throw new ProviderException2("Object initialized for encryption.");
		case 5:
		case 6:
			// The buffer is sized from the delegate's estimate; processBytes returns the real
			// length.
			int outSize = this.delegate.configureFlag(inLen, false);
			out = new byte[outSize];
			int len = this.processBytes(in, inOff, inLen, out, 0);

			// When the estimate overshoots, for example 256 bytes allocated but 240 produced, the
			// 240 bytes go into a fresh array. The oversized buffer is wiped so no output is left
			// in it.
			if (len != out.length) {
				byte[] copy = new byte[len];
				System.arraycopy(out, 0, copy, 0, len);
				ArrayWiper.wipe(out);
				out = copy;
			}
			break;
		default:
			throw new ProviderException2("Object not initialized.");
		}

		return out;
	}

	@Override
	public int processBytes(byte[] in, int inOff, int inLen, byte[] out, int outOff)
			throws ProviderException2, BadPaddingException2 {
		switch (this.state) {
		case 2:
		case 3:
		case 4:
			throw new ProviderException2("Object initialized for encryption.");
		case 5:
		case 6:
			int len = 0;
			// A zero or negative length only advances the state; the delegate is not called.
			if (inLen <= 0) {
				this.state = 6;
				return 0;
			} else {
				byte[] inbuf = in;
				int offs = inOff;

				// processFinal takes no length, so the input must end at the array's end. For
				// example, in.length 100, inOff 10, inLen 50 copies 50 bytes into a new array at
				// offset 0.
				if (inLen != in.length - inOff) {
					inbuf = new byte[inLen];
					System.arraycopy(in, inOff, inbuf, 0, inLen);
					offs = 0;
				}

				len = this.delegate.processFinal(inbuf, offs, out, outOff);

				this.state = 6;
				return len;
			}
		default:
			throw new ProviderException2("Object not initialized.");
		}
	}

	@Override
	public byte[] finishBytes() throws ProviderException2, BadPaddingException2 {
		// No state check here; decryptFinal throws for the wrong state after the buffer is
		// allocated.
		int outSize = this.delegate.configureFlag(0, true);
		byte[] out = new byte[outSize];

		int len = this.decryptFinal(out, 0);

		if (len != out.length) {
			byte[] copy = new byte[len];
			System.arraycopy(out, 0, copy, 0, len);
			ArrayWiper.wipe(out);
			out = copy;
		}

		return out;
	}

	@Override
	public int decryptFinal(byte[] out, int outOff) throws ProviderException2, BadPaddingException2 {
		switch (this.state) {
		case 2:
		case 3:
		case 4:
			throw new ProviderException2("Object initialized for encryption.");
		case 5:
		case 6:
			int ret;
			ret = this.delegate.finishInto(out, outOff);

			this.state = 7;
			return ret;
		default:
			throw new ProviderException2("Object not initialized.");
		}
	}

	@Override
	void initCoreWithParams(TokenStore keyPair, ValueBuffer params, AlgorithmState[] algId)
			throws ProviderException2, CryptoException3 {
		switch (this.state) {
		case 1:
		case 2:
		case 4:
		case 5:
		case 7:
			// Supplying params sets the inherited initialized flag. The check below throws only
			// when params is null and the flag is not already true.
			if (params != null) {
				this.initialized = true;
			}

			if (!this.initialized) {
				throw new ProviderException2("This operation needs a random object.");
			}

			// keyPair must be a PublicKeyParams, or the cast throws.
			this.delegate.initEncrypt((PublicKeyParams) keyPair, null, params, algId);
			this.state = 2;
			return;
		default:
			throw new ProviderException2("Object already initialized.");
		}
	}

	@Override
	public byte[] processBytes(byte[] in, int inOff, int inLen) throws ProviderException2, BadPaddingException2 {
		byte[] out = null;
		int outSize = this.delegate.configureOption(inLen, false);
		out = new byte[outSize];
		int len = this.processInto(in, inOff, inLen, out, 0);
		if (len != out.length) {
			byte[] copy = new byte[len];
			System.arraycopy(out, 0, copy, 0, len);
			ArrayWiper.wipe(out);
			out = copy;
		}

		return out;
	}

	@Override
	public int processInto(byte[] in, int inOff, int inLen, byte[] out, int outOff)
			throws ProviderException2, BadPaddingException2 {
		switch (this.state) {
		case 2:
		case 3:
			int len = 0;
			// Null input or a non-positive length moves to state 3 and returns 0. Other input must
			// pass isValidInput or BadPaddingException2 is thrown.
			if (inLen <= 0 || in == null) {
				this.state = 3;
				return 0;
			} else {
				if (this.delegate.isValidInput(in, inOff, inLen)) {
					byte[] inbuf = in;
					int offs = inOff;

					// The slice is copied for the same reason as in the decryption path:
					// processBlock takes no length.
					if (inLen != in.length - inOff) {
						inbuf = new byte[inLen];
						System.arraycopy(in, inOff, inbuf, 0, inLen);
						offs = 0;
					}

					len = this.delegate.processBlock(inbuf, offs, out, outOff);
					this.state = 3;
					return len;
				} else {
					throw new BadPaddingException2("Invalid input data.");
				}
			}
		case 5:
		case 6:
		case 7:
			throw new ProviderException2("Object initialized for decryption.");
		default:
			throw new ProviderException2("Object not initialized.");
		}
	}

	@Override
	public byte[] finish() throws ProviderException2, BadPaddingException2, CryptoException2 {
		int outSize = this.delegate.configureOption(0, true);
		byte[] out = new byte[outSize];
		int len = this.finishDecrypt(out, 0);

		// Try to return a smaller buffer
		if (len != out.length) {
			byte[] copy = new byte[len];
			System.arraycopy(out, 0, copy, 0, len);
			ArrayWiper.wipe(out);
			out = copy;
		}

		return out;
	}

	@Override
	public int finishDecrypt(byte[] out, int outOff) throws ProviderException2, BadPaddingException2 {
		int len = 0;
		switch (this.state) {
		case 2:
		case 3:
			len = this.delegate.writeOutput(out, outOff);
			// A zero-length result counts as failure, and the state stays at 2 or 3.
			if (len == 0) {
				throw new ProviderException2("Could not perform asymmetric encryption operation.");
			} else {
				this.state = 4;
				return len;
			}
		case 5:
		case 6:
			throw new ProviderException2("Object initialized for decryption.");
		default:
			throw new ProviderException2("Object not initialized.");
		}
	}

	@Override
	public Object clone() {
		CipherWrapper cipher = (CipherWrapper) super.clone();
		// The copy's delegate is replaced with what IntArrays.cloneOf returns for this instance's
		// delegate.
		cipher.delegate = (CipherEngine6) IntArrays.cloneOf(this.delegate);
		return cipher;
	}

	@Override
	public void reset() {
		super.reset();
		// The delegate is wiped after the base reset, but the field keeps pointing at it.
		ArrayWiper.wipe(this.delegate);
	}

	@Override
	public ImplementationType[] getAlgorithmIds() {
		// The order is fixed: engine type, then the public key's algorithm, then the private key's
		// algorithm.
		ImplementationType[] ids = new ImplementationType[3];
		ids[0] = this.delegate.getType();
		ids[1] = this.delegate.getPublicKey().getAlgorithm();
		ids[2] = this.delegate.getPrivateKey().getAlgorithm();
		return ids;
	}
}
