package com.rsa.cryptoj.provider;

import java.security.DigestException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureSpi;

/**
 *  Signature engine that signs the concatenation of the MD5 and SHA-1
 *  digests of the data with the underlying signature engine.
 *
 */
public class Md5Sha1Signature extends SignatureSpi {
	private AbstractRsaPssParameters rsaEngine;      // Underlying signature engine.
	private CipherEngine7 md5;                  // Default MD5 engine.
	private CipherEngine7 sha1;                 // Default SHA1 engine.

	private static final String DEPRECATED_MSG = "JSAFE provider does not " +
			"support deprecated methods.";

	/** 
	 * Constructor.
	 */
	public Md5Sha1Signature() {
		this(DefaultRandom.getDefault());
	}
	/** 
	 * Constructor.
	 * @param ctx the FIPS context
	 */
	public Md5Sha1Signature(FipsContext ctx) {
		// Each instance owns its own underlying engine and digests, which are created with the
		// same context.
		rsaEngine = new CryptoJDefaultDigest(ctx);
		md5 = EngineFactory3.resolveFactory(CurveId.MD5,
				ImplementationType.JAVA).createWithContext(ctx);
		sha1 = EngineFactory3.resolveFactory(CurveId.SHA1,
				ImplementationType.JAVA).createWithContext(ctx);
	}
	//	 Implemented abstract methods.
	/** 
	 * Initializes this object for signing. If this method is called
	 *  again with a different argument, it negates the effect of this call.
	 *  @param key the private key of the identity whose signature is
	 *             going to be generated.
	 *  @param random the source of randomness passed to the underlying
	 *                signature engine.
	 */
	public void engineInitSign(PrivateKey key, SecureRandom random) {
		// The digests are reset first, so data fed before a re-init never reaches the new
		// signature.
		try {
			resetDigests();
			rsaEngine.engineInitSign(key, random);
		} catch (Exception e) {
			// Any failure, including a bad key, becomes IllegalArgumentException carrying only the
			// message.
			throw new IllegalArgumentException(e.getMessage());
		}
	}
	/** 
	 * Initializes this object for signing.
	 * @param key the private key of the identity whose signature is going
	 *          to be generated.
	 */
	public void engineInitSign(PrivateKey key) {
		engineInitSign(key, null);
	}

	/**
	 * Initializes this object for verification.
	 * @param key the public key of the identity whose signature is going to be verified.
	 * @exception InvalidKeyException if the key is null.
	 */
	public void engineInitVerify(PublicKey key) throws InvalidKeyException {
		// A null key is rejected with the checked InvalidKeyException; other failures below become
		// IllegalArgumentException.
		if (key == null) {
            throw new InvalidKeyException("Key is null.");
        }
		try {
			resetDigests();
			rsaEngine.engineInitVerify(key);
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
	/** 
	 * Updates the data to be signed or verified using the specified byte.
	 * @param b the byte with which to update the digest computation.
	 */
	public void engineUpdate(byte b) {
		// Both digests must see every byte in the same order. A new one-byte array is made on each
		// call.
		byte[] oneByte = new byte[1];
		oneByte[0] = b;
		this.md5.update(oneByte, 0, 1);
		sha1.update(oneByte, 0, 1);
	}
	/** 
	 * @param inBuf input data buffer
	 * @param inPos position to read data
	 * @param inSize size of data to read
	 */
	public void engineUpdate(byte[] inBuf, int inPos, int inSize) {
		// No bounds check here; invalid ranges are left to the digests.
		md5.update(inBuf, inPos, inSize);
		sha1.update(inBuf, inPos, inSize);
	}
	/** 
	 * Signs all data that has been updated. The format of the
	 * generated signature depends on the underlying signature scheme.
	 * @return the signature bytes of the signing operation's result.
	 */
	public byte[] engineSign() {
		try {
			// Only the 36-byte combined digest is fed to the underlying engine, never the raw
			// data.
			byte[] data = digestBoth();
			rsaEngine.engineUpdate(data, 0, data.length);
			return rsaEngine.engineSign();
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
	/**
	 * Verifies the passed-in signature.
	 * @param signature the signature bytes to be verified.
	 * @return true if the signature was verified, false if not.
	 */
	public boolean engineVerify(byte[] signature) {
		try {
			// Verification rebuilds the same 36-byte input as signing, so both sides must update
			// with identical data.
			byte[] data = digestBoth();
			rsaEngine.engineUpdate(data, 0, data.length);
			return rsaEngine.engineVerify(signature);
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
	/**
	 * Verifies the passed-in signature.
	 * @param signature the signature bytes to be verified.
	 * @param pos the offset to start from in signature buffer.
	 * @param len the number of bytes from signature buffer to be verified.
	 * @return true if the signature was verified, false if not.
	 */
	public boolean engineVerify(byte[] signature, int pos, int len) {
		// The slice is copied for the one-argument verify. A negative len or an out-of-range slice
		// throws before any verification.
		byte[] tmp = new byte[len];
		System.arraycopy(signature, pos, tmp, 0, len);
		return engineVerify(tmp);
	}
	/**
	 * This method is not implemented by this provider.
	 * @param param the string identifier of the parameter.
	 * @exception InvalidParameterException always.
	 */
	protected Object engineGetParameter(String param) throws
		InvalidParameterException {
		// Always throws, whatever the parameter name.
		throw new InvalidParameterException(DEPRECATED_MSG);
	}
	/**
	 * This method is not implemented by this provider.
	 * @param param the string identifier of the parameter.
	 * @param value the parameter value.
	 * @exception InvalidParameterException always.
	 */
	protected void engineSetParameter(String param, Object value)
			throws InvalidParameterException {
		throw new InvalidParameterException(DEPRECATED_MSG);
	}

	/**
	 * Resets both digests.
	 */
	private void resetDigests() {
		md5.reset();
		sha1.reset();
	}
	/**
	 * Returns the MD5 digest (16 bytes) followed by the SHA-1 digest
	 * (20 bytes) and resets both digests.
	 * @exception DigestException if a digest cannot be completed
	 */
	private byte[] digestBoth() throws DigestException {
		// Layout: 16 bytes of MD5 at offset 0, then 20 bytes of SHA-1 at offset 16, giving 16 + 20
		// = 36.
		byte[] digest = new byte[36];
		md5.doFinal(digest, 0);
		sha1.doFinal(digest, 16);
		// Both digests are reset after each sign or verify, ready for the next message.
		resetDigests();
		return digest;
	}
}
