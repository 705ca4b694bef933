/*
 * Holds the selector that the static forFamily and forName calls go through; setDefault swaps it
 * for every caller and reset puts DEFAULT back. Each selector's selectFor picks one of a family's
 * three modes by implementation type, and create builds an instance through createDefault before
 * applying the FIPS check.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class AlgorithmSelector implements Serializable {

	static final AlgorithmSelector DEFAULT = new DefaultSelector();
	// The native selector (LegacySelector) is absent, as the native engines are: it makes none.
	static final AlgorithmSelector LEGACY = DEFAULT;
	static final AlgorithmSelector JAVA = new JavaSelector();

	private static AlgorithmSelector current = DEFAULT;

	public static AlgorithmSelector forFamily(Rc4Family family,
			ImplementationType type) {
		return current.selectFor(family, type);
	}

	public static AlgorithmSelector forName(String family,
			ImplementationType type) {
		return current.selectFor(Rc4Family.find(family), type);
	}

	public static void setDefault(AlgorithmSelector selector) {
		current = selector;
	}

	public static void reset() {
		current = DEFAULT;
	}

	public final KeyedCipher create(FipsContext fipsContext) {
		KeyedCipher spi = createDefault();
		// The FIPS check runs on every new instance before it is handed back, so a caller never
		// gets one the check rejected.
		FipsAlgorithmChecker.enforceFips(spi, fipsContext);
		return spi;
	}

	abstract KeyedCipher createDefault();

	/**
	 * Returns a selector matching the <code>family</code> with the specified
	 * <code>keyType</code>.
	 */
	public AlgorithmSelector selectFor(Rc4Family family,
			ImplementationType keyType) {
		// A null family gives DEFAULT whatever the receiver or keyType.
		if (family == null) {
			return DEFAULT;
		}

		AlgorithmSelector selected = null;
		if (keyType == ImplementationType.JAVA) {
			selected = family.getEncryptMode();
		} else if (keyType == ImplementationType.NATIVE) {
			selected = family.getDecryptMode();
		} else if (keyType == ImplementationType.PKCS11) {
			selected = family.getSpecMode();
		}
		// Any other keyType, or a null mode from the family, falls back to the receiver itself.
		return (selected != null) ? selected : this;
	}
}
