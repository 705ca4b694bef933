package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class Mode implements Serializable {
	/**
	 * The key factory of each CipherAlgorithm (bound through the algorithms that return them):
	 * HmacEngineProvider for HMAC's, KeySizeDefaultsProvider for RC4's, BlockParameterSpecFactory
	 * for RC2's (J); DESX's (L) is BwCipherFactory, RC5's (K) 008's DefaultBlockCipherParamsFactory;
	 * DesFamilyKeyProvider for DES (G) and 3DES (H), PasswordKeyProvider for PBE (N).
	 * AES's (C, any size; D to F, 128, 192, 256 bits) are AesCipherBaseProvider and the providers of
	 * its subclasses; PBKDF2's (M) is Pbkdf2KeyProvider.
	 */
	final static Mode factoryA = new NullEngineProvider2();
	final static Mode factoryB = new KeySizeDefaultsProvider();
	final static Mode factoryC = new AesCipherBaseProvider();
	final static Mode factoryD = new Aes128ParametersProvider();
	final static Mode factoryE = new Aes192SpecProvider();
	final static Mode factoryF = new Aes256KeyGeneratorProvider();
	final static Mode factoryG = new DesFamilyKeyProvider("DES");
	final static Mode factoryH = new DesFamilyKeyProvider("3DES_EDE");
	final static Mode factoryI = new HmacEngineProvider();
	final static Mode factoryJ = new BlockParameterSpecFactory();
	final static Mode factoryK = new DefaultBlockCipherParamsFactory();
	final static Mode factoryL = new BwCipherFactory();
	final static Mode factoryM = new Pbkdf2KeyProvider();
	final static Mode factoryN = new PasswordKeyProvider();
	/**
	 * Static fields initialise in textual order, so factoryA is already set here. The field is
	 * shared by every caller in the JVM: setInstance changes all later getInstance calls until
	 * resetInstance restores factoryA.
	 */
	private static Mode currentFactory = Mode.factoryA;

	public static Mode getInstance(CipherAlgorithm algId, ImplementationType algorithm) {
		return currentFactory.select(algId, algorithm);
	}

	public static Mode getInstance(String moduleOid, ImplementationType mechanism) {
		return currentFactory.select(CipherAlgorithm.byName(moduleOid), mechanism);
	}

	public static void setInstance(Mode factory) {
		currentFactory = factory;
	}

	public static void resetInstance() {
		currentFactory = factoryA;
	}

	public final BigNumber create(FipsContext fc) {
		BigNumber cipherState = this.newCipher();
		// Every new cipher passes the FIPS check before it is returned.
		FipsAlgorithmChecker.enforceFips(cipherState, fc);
		return cipherState;
	}

	abstract BigNumber newCipher();

	public Mode select(CipherAlgorithm algId, ImplementationType algorithm) {
		// A null algId always yields factoryA, whatever the current factory is.
		if (algId == null) {
			return factoryA;
		} else {
			Mode factory = null;
			if (algorithm == ImplementationType.JAVA) {
				factory = algId.createEncryptor();
			} else if (algorithm == ImplementationType.NATIVE) {
				factory = algId.createDecryptor();
			} else if (algorithm == ImplementationType.PKCS11) {
				factory = algId.createKeyGenerator();
			}

			// Any other type, or a null factory from algId, falls back to this factory.
			return factory != null ? factory : this;
		}
	}
}
