package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.Key;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * RsaKeyFactory2 converts RSA keys and their specs into each other.
 */
public class RsaKeyFactory2 extends KeyParser {

	/**
	 * Key-type names passed to getParts and written into the caller's buffer; each one selects a
	 * fixed part layout.
	 */
	private static final String RSA_PRIVATE_KEY_TYPE = "RSAPrivateKey";
	private static final String RSA_PUBLIC_KEY_TYPE = "RSAPublicKey";
	private static final String RSA_PRIVATE_CRT_KEY_TYPE = "RSAPrivateKeyCRT";

	/**
	 * Constructs an RSA key factory.
	 */
	public RsaKeyFactory2() {
		// Uses the default FIPS context from DefaultRandom.
		this(DefaultRandom.getDefault());
	}

	/**
	 * Constructs an RSA key factory.
	 */
	public RsaKeyFactory2(FipsContext fipsContext) {
		super("RSA", fipsContext);
	}

	/**
	 * Encodes an array of parts from the RSA key spec.
	 * 
	 * @param spec
	 *            An instance of RSAPublicKeySpec, containing the modulus and
	 *            the public exponent.
	 * @return An array of parts containing the modulus and the public exponent.
	 * @throws InvalidKeySpecException
	 *             If the spec is not an RSAPublicKeySpec.
	 */
	protected byte[][] encodeKeySpec(KeySpec spec)
			throws InvalidKeySpecException {
		// Only public specs are accepted here; private specs go through encodeKeySpecWithName.
		if (spec instanceof RSAPublicKeySpec) {
			RSAPublicKeySpec pubSpec = (RSAPublicKeySpec) spec;

			byte[] modulus = BigIntegerCodec.encode(pubSpec.getModulus());
			byte[] pubExp = BigIntegerCodec.encode(pubSpec.getPublicExponent());

			// The order is modulus, then public exponent. keySpecOfClass and keySpecFromKey read
			// parts[0] and parts[1] in this order.
			byte[][] parts = { modulus, pubExp };
			return parts;
		}

		throw new InvalidKeySpecException("Key spec not RSA.");
	}

	/**
	 * Encodes an array of parts from the RSA private key spec and gives a name
	 * to the key type.
	 * 
	 * @param spec
	 *            An instance of RSAPrivateCrtKeySpec or RSAPrivateKeySpec.
	 * @param buf
	 *            A string buffer that upon return will contain the name of the
	 *            key type.
	 * @return An array of parts containing all CRT values (for CRT specs), or
	 *         the modulus and the private exponent.
	 * @throws InvalidKeySpecException
	 *             If the spec is not an RSA private key spec.
	 */
	protected byte[][] encodeKeySpecWithName(KeySpec spec, StringBuffer buf)
			throws InvalidKeySpecException {
		// This test must stay before the RSAPrivateKeySpec test. RSAPrivateCrtKeySpec extends
		// RSAPrivateKeySpec, so the other order would turn every CRT spec into two parts.
		if (spec instanceof RSAPrivateCrtKeySpec) {
			RSAPrivateCrtKeySpec crtSpec = (RSAPrivateCrtKeySpec) spec;
			// Set key type.
			buf.setLength(0);
			// The buffer has just been emptied, so it ends up holding only the type name. The
			// caller reads that name back to interpret the parts.
			buf.insert(0, RSA_PRIVATE_CRT_KEY_TYPE);

			// Collect key parameters from spec.
			BigInteger modulus = crtSpec.getModulus();
			BigInteger pubExp = crtSpec.getPublicExponent();
			BigInteger privExp = crtSpec.getPrivateExponent();
			BigInteger primeP = crtSpec.getPrimeP();
			BigInteger primeQ = crtSpec.getPrimeQ();
			BigInteger primeExpP = crtSpec.getPrimeExponentP();
			BigInteger primeExpQ = crtSpec.getPrimeExponentQ();
			BigInteger crtCoef = crtSpec.getCrtCoefficient();

			byte[] mod = BigIntegerCodec.encode(modulus);
			byte[] pexp = BigIntegerCodec.encode(pubExp);
			byte[] priv = BigIntegerCodec.encode(privExp);
			byte[] p = BigIntegerCodec.encode(primeP);
			byte[] q = BigIntegerCodec.encode(primeQ);
			byte[] pe = BigIntegerCodec.encode(primeExpP);
			byte[] qe = BigIntegerCodec.encode(primeExpQ);
			byte[] c = BigIntegerCodec.encode(crtCoef);

			// Eight parts in a fixed order: modulus, public exponent, private exponent, P, Q,
			// exponent P, exponent Q, coefficient. keySpecOfName reads indexes 0 to 7 in this
			// order.
			byte[][] parts = { mod, pexp, priv, p, q, pe, qe, c };
			return parts;
		}
		if (spec instanceof RSAPrivateKeySpec) {
			RSAPrivateKeySpec privSpec = (RSAPrivateKeySpec) spec;
			// Set key type.
			buf.setLength(0);
			buf.insert(0, RSA_PRIVATE_KEY_TYPE);
			// Collect key parameters from spec.
			BigInteger modulus = privSpec.getModulus();
			BigInteger privExp = privSpec.getPrivateExponent();

			byte[] mod = BigIntegerCodec.encode(modulus);
			byte[] priv = BigIntegerCodec.encode(privExp);

			// Two parts: modulus, then private exponent.
			byte[][] parts = { mod, priv };
			return parts;
		}

		throw new InvalidKeySpecException("Key spec not RSA.");
	}

	/**
	 * Encodes an array of parts from the RSA public key.
	 * 
	 * @param k
	 *            An instance of RSAPublicKey, containing the modulus and the
	 *            public exponent.
	 * @return An array of parts containing the modulus and the public exponent.
	 */
	protected byte[][] encodeKeyPublic(Key k) {
		// Any key that is not an RSAPublicKey throws ClassCastException here.
		RSAPublicKey puk = (RSAPublicKey) k;

		byte[] modulus = BigIntegerCodec.encode(puk.getModulus());
		byte[] pubExp = BigIntegerCodec.encode(puk.getPublicExponent());

		byte[][] parts = { modulus, pubExp };
		return parts;
	}

	/**
	 * Encodes an array of parts from the RSA private key.
	 * 
	 * @param k
	 *            RSAPrivateCrtKey or RSAPrivateKey.
	 * @return An array of parts containing the modulus, the public exponent,
	 *         the private exponent, the prime P, the prime Q, the prime
	 *         exponent P, the prime exponent Q and the CRT coefficient (for
	 *         CRT keys); the modulus and the private exponent (for non-CRT
	 *         keys).
	 */
	protected byte[][] encodeKeyPrivate(Key k) {
		// CRT keys are tested first because RSAPrivateCrtKey extends RSAPrivateKey.
		if (k instanceof RSAPrivateCrtKey) {
			RSAPrivateCrtKey key = ((RSAPrivateCrtKey) k);

			BigInteger modulus = key.getModulus();
			BigInteger pubExp = key.getPublicExponent();
			BigInteger privExp = key.getPrivateExponent();
			BigInteger primeP = key.getPrimeP();
			BigInteger primeQ = key.getPrimeQ();
			BigInteger primeExpP = key.getPrimeExponentP();
			BigInteger primeExpQ = key.getPrimeExponentQ();
			BigInteger crtCoef = key.getCrtCoefficient();

			byte[] mod = BigIntegerCodec.encode(modulus);
			byte[] pexp = BigIntegerCodec.encode(pubExp);
			byte[] priv = BigIntegerCodec.encode(privExp);
			byte[] p = BigIntegerCodec.encode(primeP);
			byte[] q = BigIntegerCodec.encode(primeQ);
			byte[] pe = BigIntegerCodec.encode(primeExpP);
			byte[] qe = BigIntegerCodec.encode(primeExpQ);
			byte[] c = BigIntegerCodec.encode(crtCoef);

			byte[][] parts = { mod, pexp, priv, p, q, pe, qe, c };
			return parts;
		}
		// A key that is neither CRT nor RSAPrivateKey throws ClassCastException here.
		RSAPrivateKey privk = ((RSAPrivateKey) k);

		byte[] mod = BigIntegerCodec.encode(privk.getModulus());
		byte[] priv = BigIntegerCodec.encode(privk.getPrivateExponent());
		byte[][] parts = { mod, priv };
		return parts;
	}

	/**
	 * Gets the RSA public key spec from the RSA key.
	 * 
	 * @param k
	 *            An encoded public key or an RSAPublicKey.
	 * @return An instance of RSAPublicKeySpec, containing the modulus and the
	 *         public exponent parameters.
	 * @throws InvalidKeySpecException
	 *             If the key does not hold an RSA public key.
	 */
	protected KeySpec keySpecOfClass(Key k) throws InvalidKeySpecException {
		// The provider's own encoded keys are read through their parts rather than the interface
		// getters.
		if (k instanceof AbstractEncodedPublicKey) {
			AbstractEncodedPublicKey key = (AbstractEncodedPublicKey) k;
			PublicKeyParams ckey = key.getKey();
			byte[][] parts;

			try {
				// Asking for the RSA public type makes a key of any other type fail. That
				// KeyFormatException is reported as InvalidKeySpecException.
				parts = ckey.getComponents(RSA_PUBLIC_KEY_TYPE);
			} catch (KeyFormatException kfe) {
				throw new InvalidKeySpecException(
						"Wrong key, RSAPublicKey expected.");
			}

			// Signum 1 reads the bytes as an unsigned big-endian number, so a high first byte
			// stays positive. For example, {0x80} gives 128, not -128.
			BigInteger modulus = new BigInteger(1, parts[0]);
			BigInteger pubExp = new BigInteger(1, parts[1]);

			return new RSAPublicKeySpec(modulus, pubExp);
		}
		if (k instanceof RSAPublicKey) {
			RSAPublicKey key = (RSAPublicKey) k;
			BigInteger mod = key.getModulus();
			BigInteger pubExp = key.getPublicExponent();

			return new RSAPublicKeySpec(mod, pubExp);
		}

		throw new InvalidKeySpecException("Key spec does not match the key.");
	}

	/**
	 * Gets the named RSA private key spec from the RSA key.
	 * 
	 * @param k
	 *            A private key holding the key parameters.
	 * @param specName
	 *            A string with a class name that represents the RSA key spec.
	 * @return An instance of RSAPrivateKeySpec or RSAPrivateCrtKeySpec,
	 *         depending on specName. All parameters are obtained from the key.
	 * @throws InvalidKeySpecException
	 *             If the spec name or the key does not match.
	 */
	protected KeySpec keySpecOfName(Key k, String specName)
			throws InvalidKeySpecException {
		// Names must match exactly. A null specName throws NullPointerException.
		if (specName.equals("java.security.spec.RSAPrivateKeySpec")) {
			if (k instanceof PrivateKeyBase) {
				PrivateKeyBase key = (PrivateKeyBase) k;
				CipherMarker ckey = key.getKey();
				byte[][] parts;

				try {
					parts = ckey.getComponents(RSA_PRIVATE_KEY_TYPE);
				} catch (KeyFormatException kfe) {
					throw new InvalidKeySpecException(
							"Wrong key, RSAPrivateKey expected.");
				}

				BigInteger modulus = new BigInteger(1, parts[0]);
				BigInteger privExp = new BigInteger(1, parts[1]);
				// Zeroes the private-exponent bytes only after privExp has been built from them,
				// so this loop must stay after the constructor.
				for (int i = 0; i < parts[1].length;) {
					parts[1][i++] = 0;
				}
				return new RSAPrivateKeySpec(modulus, privExp);
			}
			if (k instanceof RSAPrivateKey) {
				RSAPrivateKey key = (RSAPrivateKey) k;
				BigInteger mod = key.getModulus();
				BigInteger privExp = key.getPrivateExponent();

				return new RSAPrivateKeySpec(mod, privExp);
			}

			throw new InvalidKeySpecException(
					"Key spec does not match the key.");
		}
		if (specName.equals("java.security.spec.RSAPrivateCrtKeySpec")) {
			if (k instanceof PrivateKeyBase) {
				PrivateKeyBase key = (PrivateKeyBase) k;
				CipherMarker ckey = key.getKey();
				byte[][] parts;

				try {
					parts = ckey.getComponents(RSA_PRIVATE_CRT_KEY_TYPE);
				} catch (KeyFormatException kfe) {
					throw new InvalidKeySpecException(
							"Wrong key, RSAPrivateKeyCRT expected.");
				}

				// A key that accepts the CRT type but does not return exactly eight parts is
				// rejected before any index is read.
				if ((parts == null) || (parts.length != 8)) {
					throw new InvalidKeySpecException(
							"Key spec does not match the key.");
				}

				BigInteger modulus = new BigInteger(1, parts[0]);
				BigInteger pubExp = new BigInteger(1, parts[1]);
				BigInteger privExp = new BigInteger(1, parts[2]);
				BigInteger primeP = new BigInteger(1, parts[3]);
				BigInteger primeQ = new BigInteger(1, parts[4]);
				BigInteger primeExpP = new BigInteger(1, parts[5]);
				BigInteger primeExpQ = new BigInteger(1, parts[6]);
				BigInteger crtCoef = new BigInteger(1, parts[7]);
				// Indexes 2 to 7 hold the private values and are zeroed after being read. The
				// modulus and public exponent at 0 and 1 are left as they are.
				for (int i = 2; i <= 7; i++) {
					for (int j = 0; j < parts[i].length;) {
						parts[i][j++] = 0;
					}
				}
				return new RSAPrivateCrtKeySpec(modulus, pubExp, privExp,
						primeP, primeQ, primeExpP, primeExpQ, crtCoef);
			}
			// Reached only for CRT keys that are not PrivateKeyBase instances.
			if (k instanceof RSAPrivateCrtKey) {
				RSAPrivateCrtKey key = (RSAPrivateCrtKey) k;
				BigInteger modulus = key.getModulus();
				BigInteger pubExp = key.getPublicExponent();
				BigInteger privExp = key.getPrivateExponent();
				BigInteger primeP = key.getPrimeP();
				BigInteger primeQ = key.getPrimeQ();
				BigInteger primeExpP = key.getPrimeExponentP();
				BigInteger primeExpQ = key.getPrimeExponentQ();
				BigInteger crtCoef = key.getCrtCoefficient();

				return new RSAPrivateCrtKeySpec(modulus, pubExp, privExp,
						primeP, primeQ, primeExpP, primeExpQ, crtCoef);
			}

			throw new InvalidKeySpecException(
					"Key spec does not match the key.");
		}

		throw new InvalidKeySpecException("Key spec does not match the key.");
	}

	/**
	 * Gets the RSA key spec from the RSA key.
	 * 
	 * @param k
	 *            An encoded public key or a private key holding the key
	 *            parameters.
	 * @return An instance of RSAPublicKeySpec for public keys, or of
	 *         RSAPrivateKeySpec for private keys.
	 * @throws InvalidKeySpecException
	 *             If the key is of neither kind.
	 */
	protected KeySpec keySpecFromKey(Key k) throws InvalidKeySpecException {
		// Public keys give up all their parts without a type name being requested.
		if (k instanceof AbstractEncodedPublicKey) {
			AbstractEncodedPublicKey key = (AbstractEncodedPublicKey) k;
			PublicKeyParams ckey = key.getKey();
			byte[][] parts = ckey.getParts();

			ckey.reset();
			BigInteger modulus = new BigInteger(1, parts[0]);
			BigInteger pubExp = new BigInteger(1, parts[1]);

			return new RSAPublicKeySpec(modulus, pubExp);
		}
		if (k instanceof PrivateKeyBase) {
			PrivateKeyBase key = (PrivateKeyBase) k;
			CipherMarker ckey = key.getKey();
			byte[][] parts;

			try {
				// Private keys always come back as the non-CRT spec here, whatever values the key
				// holds.
				parts = ckey.getComponents(RSA_PRIVATE_KEY_TYPE);
			} catch (KeyFormatException kfe) {
				throw new InvalidKeySpecException(
						"Wrong key, RSAPrivateKey expected.");
			}

			BigInteger modulus = new BigInteger(1, parts[0]);
			BigInteger privExp = new BigInteger(1, parts[1]);
			for (int i = 0; i < parts[1].length;) {
				parts[1][i++] = 0;
			}

			return new RSAPrivateKeySpec(modulus, privExp);
		}

		throw new InvalidKeySpecException("Key spec does not match the key.");
	}

	/**
	 * Check for algorithm compatibility.
	 * 
	 * @param k
	 *            A key.
	 * @return True, if the key is for RSA, false otherwise.
	 */
	protected boolean isAlgorithmCompatible(Key k) {
		// A null key yields false rather than an exception.
		if (k == null) {
			return false;
		}
		// The match is case-sensitive, so "rsa" is not compatible.
		return k.getAlgorithm().equals("RSA");
	}

	/**
	 * Gets a list of supported private key specs for the RSA key factory.
	 * 
	 * @return A list holding the class names of RSAPrivateKeySpec and
	 *         RSAPrivateCrtKeySpec.
	 */
	protected List getSupportedSpecs() {
		// The list is built on the first call, and the same instance is returned afterwards. A
		// change made by one caller is seen by every later call.
		if (supportedAlgorithms == null) {
			supportedAlgorithms = new ArrayList();
			supportedAlgorithms.add("java.security.spec.RSAPrivateKeySpec");
			supportedAlgorithms.add("java.security.spec.RSAPrivateCrtKeySpec");
		}
		return supportedAlgorithms;
	}

	/**
	 * Gets the default RSA key spec name.
	 * 
	 * @return The class name of RSAPublicKeySpec.
	 */
	protected String getAlgorithmName() {
		// This is the public spec class name; the private spec names come from getSupportedSpecs.
		return "java.security.spec.RSAPublicKeySpec";
	}

	/**
	 * Gets the name of the RSA key generation test parameter spec.
	 * 
	 * @return "com.rsa.jsafe.security.spec.RSAKeyGenTestParameterSpec".
	 */
	protected String getSpecName() {
		return "com.rsa.jsafe.security.spec.RSAKeyGenTestParameterSpec";
	}
}
