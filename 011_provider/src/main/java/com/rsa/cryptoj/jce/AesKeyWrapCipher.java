/*
 * Adapts the module's AES key-wrap cipher to the JCE cipher engine API. Update calls only gather
 * bytes in a growable ByteBuffer. doFinal hands all the gathered input to the module's symmetric
 * cipher in one call, then wipes and rewinds the buffer, so each wrap or unwrap needs an earlier
 * engineInit and ends with one doFinal. Init accepts only an AES key and no parameters, and it
 * clears the converted key material right after use. The two nested classes fix the algorithm name
 * that the module cipher is created from.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.CryptoModule;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class AesKeyWrapCipher extends AbstractCipherEngine {
	private static final String INVALID_USE_MESSAGE = "Invalid use";
	/**
	 * Collects all input between init and doFinal. It starts at 64 bytes and grows as needed, and
	 * its position is the count of bytes gathered so far.
	 */
	private ByteBuffer buffer = ByteBuffer.allocate(64);

	public AesKeyWrapCipher(String algName, ProviderContext providerContext,
			List<AlgorithmEntry> algorithms) {
		super(algName, providerContext, algorithms, null);

		// The module picked is kept along with the cipher.
		this.cryptoModule = ModuleLoader.getModule(this.entries);
		// getName reads algorithmName, so this must run after the super call; the nested classes
		// decide which wrap algorithm the module creates.
		symmetricCipher = this.cryptoModule.newSymmetricCipher(getName());
	}

	/**
	 * Padding and mode names are accepted and ignored, because the algorithm name alone fixes how
	 * input is wrapped.
	 */
	@Override
	public void engineSetPadding(String arg0) throws NoSuchPaddingException {
	}

	@Override
	public void engineSetMode(String arg0) throws NoSuchAlgorithmException {
	}

	/**
	 * No IV is used here, so an empty array is returned, and the block size below is reported as
	 * 0.
	 */
	@Override
	public byte[] engineGetIV() {
		return new byte[0];
	}

	@Override
	protected int engineGetBlockSize() {
		return 0;
	}

	@Override
	public void engineInit(int opmode, Key key, SecureRandom random)
			throws InvalidKeyException {

		// The key is checked before anything is set, so a null or non-AES key fails with
		// InvalidKeyException and leaves cipherMode unchanged.
		checkKey(key);

		cipherMode = toCipherMode(opmode);
		KeyConverter bkm = toKeyMaterial(key);
		com.rsa.crypto.SecureRandom csr = SecureRandomAdapter
				.wrapWithFallback(random, providerContext);
		try {
			// No algorithm parameters are passed; the module cipher gets only the mode, the key
			// and the random source.
			symmetricCipher.init(cipherMode, bkm.getKey(), null, csr);
		} catch (com.rsa.crypto.InvalidKeyException e) {
			throw new InvalidKeyException(e.getMessage());
		} finally {
			// The converted key material is cleared in finally, whether init succeeds or the
			// module rejects the key.
			bkm.clear();
		}
	}

	@Override
	public void engineInit(int opmode, Key key, AlgorithmParameterSpec params,
			SecureRandom random) throws InvalidKeyException,
			InvalidAlgorithmParameterException {

		// A CustomParamSpec only triggers reset, which wipes the collected input. Any other
		// non-null spec is refused, and null falls through to the key-only init.
		if (params instanceof CustomParamSpec) {
			reset();

		} else if (params != null) {
			throw new InvalidAlgorithmParameterException(INVALID_USE_MESSAGE);
		} else {
			engineInit(opmode, key, random);
		}
	}

	@Override
	public void engineInit(int opmode, Key key, AlgorithmParameters params,
			SecureRandom random) throws InvalidKeyException,
			InvalidAlgorithmParameterException {

		// Parameters are never accepted in this form; only null reaches the key-only init.
		if (params != null) {
			throw new InvalidAlgorithmParameterException(INVALID_USE_MESSAGE);
		} else {
			engineInit(opmode, key, random);
		}
	}

	// Input is only collected here; wrapping or unwrapping happens in doFinal.
	@Override
	public byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
		// Null input adds nothing, so a doFinal with null input processes only what earlier
		// updates gathered.
		if (input == null) {
			return null;
		}
		// Growth example: a 64-byte buffer holding 60 bytes gets a 10-byte update, leaving 4
		// remaining. A 74-byte buffer receives the 60 old bytes, the old array is wiped, and the
		// 10 new bytes follow, leaving position 70.
		if (buffer.remaining() < inputLen) {
			ByteBuffer buf = ByteBuffer.allocate(buffer.capacity() + inputLen);
			buf.put(buffer.array(), 0, buffer.position());
			clearBuffer();
			buffer = buf;
		}
		buffer.put(input, inputOffset, inputLen);

		return null;
	}

	@Override
	public int engineUpdate(byte[] input, int inputOffset, int inputLen,
			byte[] output, int outputOffset) {
		// Nothing is written to output before doFinal, so 0 bytes are reported.
		engineUpdate(input, inputOffset, inputLen);
		return 0;
	}

	@Override
	public int engineDoFinal(byte[] input, int inputOffset, int inputLen,
			byte[] output, int outputOffset) throws IllegalBlockSizeException,
			BadPaddingException {

		// The output buffer is checked before this call's input is appended.
		checkOutputBuffer(output, outputOffset);
		engineUpdate(input, inputOffset, inputLen);
		try {
			// All gathered input, from 0 up to the position, goes to the module in one call, and
			// its return value is the count of bytes written to output.
			return symmetricCipher.doFinal(buffer.array(), 0, buffer.position(),
					output, outputOffset);
		} catch (com.rsa.crypto.BadPaddingException e) {
			throw new BadPaddingException(e.getMessage());
		} catch (com.rsa.crypto.IllegalBlockSizeException e) {
			throw new IllegalBlockSizeException(e.getMessage());
		} catch (com.rsa.crypto.InvalidAlgorithmParameterException e) {
			// A parameter error from the module surfaces as IllegalBlockSizeException, one of the
			// two checked types this method declares.
			throw new IllegalBlockSizeException(e.getMessage());
		} finally {
			// The buffer is wiped and rewound in every case, so a failed wrap leaves no key bytes
			// behind and none carry into the next operation.
			clearBuffer();
		}
	}

	@Override
	public byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
			throws IllegalBlockSizeException, BadPaddingException {
		engineUpdate(input, inputOffset, inputLen);
		// The output array is sized by engineGetOutputSize for the gathered length, and the count
		// sz that doFinal reports goes to ByteUtils.truncate to form the returned array.
		byte[] output = new byte[engineGetOutputSize(buffer.position())];
		int sz;
		try {
			sz = symmetricCipher.doFinal(buffer.array(), 0, buffer.position(), output, 0);
		} catch (com.rsa.crypto.BadPaddingException e) {
			throw new BadPaddingException(e.getMessage());
		} catch (com.rsa.crypto.IllegalBlockSizeException e) {
			throw new IllegalBlockSizeException(e.getMessage());
		} catch (com.rsa.crypto.InvalidAlgorithmParameterException e) {
			throw new IllegalBlockSizeException(e.getMessage());
		} finally {
			clearBuffer();
		}
		return ByteUtils.truncate(sz, output);

	}

	@Override
	String getName() {
		return algorithmName;
	}

	@Override
	AlgInputParams createAlgInputParams(Key key, AlgorithmParameterSpec params,
			com.rsa.crypto.SecureRandom csr)
			throws InvalidAlgorithmParameterException {
		// Key wrap builds no input parameters; engineInit passes null to the module itself.
		return null;
	}

	@Override
	void checkKey(Key key) throws InvalidKeyException {
		// The key's algorithm must equal AES ignoring case, so "aes" is also accepted.
		if (key == null
				|| !("AES".equalsIgnoreCase(key.getAlgorithm()))) {
			throw new InvalidKeyException("Invalid key.");
		}
	}

	private void clearBuffer() {
		// Overwrites the whole backing array, not just the used part, then moves the position back
		// to 0. The limit stays at capacity because the buffer is never flipped.
		com.rsa.cryptoj.provider.ArrayWiper.INSTANCE.wipe(buffer.array());
		buffer.rewind();
	}

	@Override
	public void reset() {
		// Superclass state is reset first, then the gathered input is wiped.
		super.reset();
		clearBuffer();
	}

	/**
	 * Fixes the name AESKeyWrapRFC3394, from which the constructor has the module create its
	 * cipher.
	 */
	public static class Rfc3394Cipher extends AesKeyWrapCipher {
		public Rfc3394Cipher(ProviderContext providerContext,
				List<AlgorithmEntry> algorithms) {
			super("AESKeyWrapRFC3394", providerContext, algorithms);
		}
	}

	/**
	 * Fixes the name AESKeyWrapRFC5649, from which the constructor has the module create its
	 * cipher.
	 */
	public static class Rfc5649Cipher extends AesKeyWrapCipher {
		public Rfc5649Cipher(ProviderContext providerContext,
				List<AlgorithmEntry> algorithms) {
			super("AESKeyWrapRFC5649", providerContext, algorithms);
		}
	}

}
