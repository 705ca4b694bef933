package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class AlgorithmSelector implements Serializable {

	static final AlgorithmSelector DEFAULT = new DefaultSelector();
	static final AlgorithmSelector LEGACY = new LegacySelector();
	static final AlgorithmSelector JAVA = new JavaSelector();

	/**
	 * A single selector shared by the whole process. setDefault replaces it for all later lookups,
	 * and reset restores DEFAULT.
	 */
	private static AlgorithmSelector current = DEFAULT;

	public static AlgorithmSelector forFamily(Rc4Family family,
			ImplementationType type) {
		return current.selectFor(family, type);
	}

	public static AlgorithmSelector forName(String family,
			ImplementationType type) {
		// If find yields null for the name, selectFor returns DEFAULT.
		return current.selectFor(Rc4Family.find(family), type);
	}

	public static void setDefault(AlgorithmSelector selector) {
		current = selector;
	}

	public static void reset() {
		current = DEFAULT;
	}

	public final AlgorithmEngine create(FipsContext fipsContext) {
		AlgorithmEngine spi = createDefault();
		// The engine is checked against the FIPS context before it is returned. Calling
		// createDefault directly skips this check.
		FipsAlgorithmChecker.enforceFips(spi, fipsContext);
		return spi;
	}

	abstract AlgorithmEngine createDefault();

	/**
	 * Returns a selector matching the <code>family</code> with the specified
	 * <code>keyType</code>.
	 */
	public AlgorithmSelector selectFor(Rc4Family family,
			ImplementationType keyType) {
		if (family == null) {
			return DEFAULT;
		}

		AlgorithmSelector selected = null;
		if (keyType == ImplementationType.TYPE_A) {
			selected = family.getEncryptMode();
		} else if (keyType == ImplementationType.TYPE_B) {
			selected = family.getDecryptMode();
		} else if (keyType == ImplementationType.TYPE_C) {
			selected = family.getSpecMode();
		}
		// An unknown keyType, or a family with no selector for it, falls back to this selector.
		return (selected != null) ? selected : this;
	}
}
