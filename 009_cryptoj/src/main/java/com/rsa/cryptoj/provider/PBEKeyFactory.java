package com.rsa.cryptoj.provider;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;

public class PBEKeyFactory extends AbstractSecretKeyFactory {
	public PBEKeyFactory(final CipherAlgorithm algorithm, final String name,
			final FipsContext fipsContext) {
		super(algorithm, name, name, fipsContext);
	}

	public PBEKeyFactory(final String name, final FipsContext fipsContext) {
		super(CipherAlgorithm.PBE, name, name, fipsContext);
	}

	/**
	 * This method returns the Password from the key spec.
	 *
	 * @param spec
	 *            the key spec
	 * @return the password from key spec
	 */
	protected byte[] keyBytesFrom(final KeySpec spec) throws InvalidKeySpecException {
		// Only a PBEKeySpec is accepted. Any other spec, including null, throws
		// InvalidKeySpecException.
		if (spec instanceof PBEKeySpec) {
			final PBEKeySpec ks = (PBEKeySpec) spec;
			final byte[] passwordBytes = BigIntegerCodec.toBytes(ks.getPassword());
			return passwordBytes;
		} else {
			throw new InvalidKeySpecException("The specified key is invalid.");
		}
	}

	@Override
	protected KeySpec keySpecFor(final SecretKey key, final Class specClass)
			throws InvalidKeySpecException {
		KeySpec spec = null;
		// The class name must match exactly, so subclasses of PBEKeySpec are rejected.
		if (specClass.getName().equals("javax.crypto.spec.PBEKeySpec")) {
			final byte[] passwordBytes = key.getEncoded();
			final char[] password = BigIntegerCodec.toChars(passwordBytes);
			spec = new PBEKeySpec(password);
		} else {
			throw new InvalidKeySpecException("The specified key spec is invalid.");
		}
		return spec;
	}

	/**
	 * This method creates a key engine using the password engine.
	 *
	 * @return	the key engine created
	 */
	@Override
	protected BigNumber createKey() {
		// The engine must implement PasswordCharArray, or the cast on the next line throws
		// ClassCastException.
		final BigNumber keyEngine = engine.create(context);
		((PasswordCharArray) keyEngine).setAlgorithmName(name);
		return keyEngine;
	}
}
