package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class Mode implements Serializable {
	final static Mode factoryA = new NullEngineProvider2();
	final static Mode factoryB = new PmEngineProvider();
	final static Mode factoryC = new JcEngineProvider();
	final static Mode factoryD = new DrEngineProvider();
	final static Mode factoryE = new GhEngineProvider();
	final static Mode factoryF = new FqEngineProvider();
	final static Mode factoryG = new VaEngineProvider();
	final static Mode factoryH = new RwEngineProvider();
	final static Mode factoryI = new HmEngineProvider();
	final static Mode factoryJ = new DpFactory();
	final static Mode factoryK = new ModeFactoryK();
	final static Mode factoryL = new BwCipherFactory();
	final static Mode factoryM = new ModeFactoryM();
	final static Mode factoryN = new ModeFactoryN();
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
			if (algorithm == ImplementationType.PRIMARY) {
				factory = algId.createEncryptor();
			} else if (algorithm == ImplementationType.SECONDARY) {
				factory = algId.createDecryptor();
			} else if (algorithm == ImplementationType.TERTIARY) {
				factory = algId.createKeyGenerator();
			}

			// Any other type, or a null factory from algId, falls back to this factory.
			return factory != null ? factory : this;
		}
	}
}
