/*
 * Generates RSA key pairs for the JCA through the keyGenerator inherited from
 * BaseKeyPairGenerator. Both initialize paths pick a random source and turn their input into a
 * {modulus bits, public exponent} pair via getKeyGenParams. They then initialize keyGenerator with
 * or without the session list and set state to 2. generateKeyPair first applies defaults if state
 * is still 1. It then either generates normally or, when a test spec supplied vectors, generates
 * through X931KeyGenerator, and converts the native keys into JCE keys.
 */
package com.rsa.cryptoj.registry;

import com.rsa.jsafe.crypto.CryptoJ;
import com.rsa.jsafe.provider.PKCS11KeyGenSpec;
import com.rsa.jsafe.provider.RSAGenParameterSpec;
import com.rsa.jsafe.security.spec.RSAKeyGenTestParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

public class RsaKeyPairGenerator extends BaseKeyPairGenerator {
	protected RSAKeyGenTestParameterSpec testParameterSpec;
	/**
	 * Holds six arrays from a test spec, used in the order xp1, xp2, xp, xq1, xq2, xq; null
	 * selects normal generation.
	 */
	byte[][] testVectors;
	private static final String ERROR_EXPONENT_TOO_BIG = "Public exponent too big.";

	public RsaKeyPairGenerator() {
		this(ContextFactory.getDefaultContext());
	}

	public RsaKeyPairGenerator(SignatureContext sc) {
		super(ParamSpecBase.DEFAULT, sc);
	}

	public RsaKeyPairGenerator(RandomSettings randomSettings, SignatureContext sc) {
		super(ParamSpecBase.DEFAULT, randomSettings, sc);
	}

	protected KeyGenEngine createKeyGenEngine(AlgorithmParameterSpec algparams, int keysize, SecureRandom random) throws InvalidAlgorithmParameterException {
		return null;
	}

	/**
	 * A null spec returns {keysize, 65537}, since F4 is 65537. testVectors is cleared on each
	 * call, so only a test spec leaves it set.
	 */
	protected int[] getKeyGenParams(AlgorithmParameterSpec algparams, int keysize) throws InvalidAlgorithmParameterException {
		int pubExpo = 0;
		int modulusLength = 0;
		int keyGenParams[] = { keysize, RSAKeyGenParameterSpec.F4.intValue() };
		testVectors = null;
		if (algparams == null)
			return keyGenParams;
		if (algparams instanceof RSAGenParameterSpec) {
			modulusLength = ((RSAGenParameterSpec) algparams).getModulusSize();
			keyGenParams[0] = modulusLength;
			// toByteArray gives two's-complement bytes, so more than four means the exponent does
			// not fit a positive int: 65537 gives 3 bytes and passes, while 2^31 gives 5 bytes and
			// is rejected.
			if (((RSAGenParameterSpec) algparams).getPublicExponent().toByteArray().length > 4)
				throw new InvalidAlgorithmParameterException(ERROR_EXPONENT_TOO_BIG);
			pubExpo = ((RSAGenParameterSpec) algparams).getPublicExponent().intValue();
			keyGenParams[1] = pubExpo;
		} else if (algparams instanceof RSAKeyGenTestParameterSpec) {
			modulusLength = ((RSAKeyGenTestParameterSpec) algparams).getKeysize();
			keyGenParams[0] = modulusLength;
			if (((RSAKeyGenTestParameterSpec) algparams).getPublicExponent().toByteArray().length > 4)
				throw new InvalidAlgorithmParameterException(ERROR_EXPONENT_TOO_BIG);
			pubExpo = ((RSAKeyGenTestParameterSpec) algparams).getPublicExponent().intValue();
			keyGenParams[1] = pubExpo;
			// Only this branch sets testVectors, which later sends generateKeyPair down the
			// test-value path.
			testVectors = ((RSAKeyGenTestParameterSpec) algparams).toBytesArrays();
		} else if (algparams instanceof RSAKeyGenParameterSpec) {
			modulusLength = ((RSAKeyGenParameterSpec) algparams).getKeysize();
			keyGenParams[0] = modulusLength;
			if (((RSAKeyGenParameterSpec) algparams).getPublicExponent().toByteArray().length > 4)
				throw new InvalidAlgorithmParameterException(ERROR_EXPONENT_TOO_BIG);
			pubExpo = ((RSAKeyGenParameterSpec) algparams).getPublicExponent().intValue();
			keyGenParams[1] = pubExpo;
		} else {
			throw new InvalidAlgorithmParameterException("Parameter spec is neither an instance of java.security.spec.RSAKeyGenParameterSpec or of com.rsa.jsafe.provider.RSAGenParameterSpec");
		}
		return keyGenParams;
	}

	public void initialize(int keysize) {
		initialize(keysize, null);
	}

	/**
	 * Returns silently when there is no keyGenerator. A size of zero or less becomes 1024, so
	 * initialize(0) yields 1024 bits with exponent 65537.
	 */
	public void initialize(int keysize, SecureRandom secrand) {
		if (keyGenerator == null)
			return;
		if (keysize <= 0)
			keysize = 1024;
		try {
			if (secrand == null) {
				random = RandomFactory.getFactory(RandomAlgorithm.DEFAULT, RandomSettings.DEFAULT).newRandom(context);
				randomSupplied = false;
			} else {
				random = RandomFactory.wrap(secrand, context);
				randomSupplied = true;
			}
			int[] keyparams = getKeyGenParams(null, keysize);
			// Sessions are passed only below 1024 bits outside FIPS mode. For example, 512 bits
			// without FIPS uses initWithSessions, while 2048 bits, or any size in FIPS mode, uses
			// init.
			if ((keysize < 1024) && !context.isFips140Mode()) {
				keyGenerator.initWithSessions(null, keyparams, random, sessions);
			} else {
				keyGenerator.init(null, keyparams, random);
			}
			state = 2;
		} catch (CryptoException jsei) {
			throw new SecurityException(jsei.getMessage());
		} catch (InvalidAlgorithmParameterException invalidalgorithmparameterexception) {
			throw new SecurityException(invalidalgorithmparameterexception.getMessage());
		}
		return;
	}

	public void initialize(AlgorithmParameterSpec algparams, SecureRandom secrand) throws InvalidAlgorithmParameterException {
		if (algparams instanceof ResetParameterSpec) {
			resetState();
			return;
		}
		AlgorithmParameterSpec algparams2 = algparams;
		// The session list and key attributes are recorded first. A positive key size then takes
		// the key-size path; otherwise the inner key spec is used.
		if (algparams instanceof PKCS11KeyGenSpec) {
			sessions = ((PKCS11KeyGenSpec) algparams).getSessionSpec().getCJSessions();
			setPrivateKeyAttributes(((PKCS11KeyGenSpec) algparams).getPrivateKeyAttributes());
			setPublicKeyAttributes(((PKCS11KeyGenSpec) algparams).getPublicKeyAttributes());
			if (((PKCS11KeyGenSpec) algparams).getKeySize() > 0) {
				initialize(((PKCS11KeyGenSpec) algparams).getKeySize(), secrand);
				return;
			}
			algparams2 = ((PKCS11KeyGenSpec) algparams).getKeySpec();
		}
		if (keyGenerator == null)
			return;
		try {
			if (secrand == null) {
				random = RandomFactory.getFactory(RandomAlgorithm.DEFAULT, RandomSettings.DEFAULT).newRandom(context);
				randomSupplied = false;
			} else {
				random = RandomFactory.wrap(secrand, context);
				randomSupplied = true;
			}
			// The 1024 default applies only to a null spec. Outside FIPS mode a null spec yields
			// {-1, 65537} and the session list is passed.
			if (context.isFips140Mode()) {
				int[] keyparams = getKeyGenParams(algparams2, 1024);
				keyGenerator.init(null, keyparams, random);
			} else {
				int[] keyparams = getKeyGenParams(algparams2, -1);
				keyGenerator.initWithSessions(null, keyparams, random, sessions);
			}
			state = 2;
		} catch (CryptoException jsei) {
			throw new InvalidAlgorithmParameterException(new StringBuffer().append("Unknown algorithm parameter spec (").append(jsei.getMessage()).append(")").toString());
		}
		return;
	}

	/**
	 * Returns null when keyGenerator is not an X931KeyGenerator or when a CryptoException occurs.
	 * The test result is handed to CryptoJ before the keys are read.
	 */
	private KeyPair generateX931KeyPair() {
		try {
			if (!(keyGenerator instanceof X931KeyGenerator))
				return null;
			byte[] xp1 = this.testVectors[0];
			byte[] xp2 = this.testVectors[1];
			byte[] xp = this.testVectors[2];
			byte[] xq1 = this.testVectors[3];
			byte[] xq2 = this.testVectors[4];
			byte[] xq = this.testVectors[5];
			CryptoJ.setX931TestResult(((X931KeyGenerator) keyGenerator).generateWithTestValues(xp1, xp2, xp, xq1, xq2, xq));

			NativePublicKey keypub = keyGenerator.getPublicKey();
			NativePrivateKey keypri = keyGenerator.getPrivateKey();
			JcePublicKey pub = PublicKeyConverter.getInstance((PublicKeyInfo) keypub.getKeyInfo()).convert(keypub);
			JcePrivateKey pri = PrivateKeyConverter.getInstance((PrivateKeyInfo) keypri.getKeyInfo()).convert(keypri);
			return new KeyPair(pub, pri);
		} catch (CryptoException e) {
			return null;
		}
	}

	public KeyPair generateKeyPair() {
		if (keyGenerator == null)
			return null;
		try {
			// State 1 means not yet initialized, so a default 1024-bit setup runs first.
			if (state == 1)
				initialize(0);
			if (testVectors != null) {
				KeyPair x931Pair = generateX931KeyPair();
				// keyGenerator is cleared even when generateX931KeyPair returned null.
				keyGenerator.clear();
				return x931Pair;
			} else
				keyGenerator.generate();
			
			NativePublicKey keypub = keyGenerator.getPublicKey();
			NativePrivateKey keypri = keyGenerator.getPrivateKey();
			// The native keys are fetched before clear(), then converted.
			keyGenerator.clear();
			JcePublicKey pub = PublicKeyConverter.getInstance((PublicKeyInfo) keypub.getKeyInfo()).convert(keypub);
			JcePrivateKey pri = PrivateKeyConverter.getInstance((PrivateKeyInfo) keypri.getKeyInfo()).convert(keypri);
			return new KeyPair(pub, pri);
		} catch (CryptoException e) {
			return null;
		}
	}

	void resetState() {
		super.resetState();
	}
}
