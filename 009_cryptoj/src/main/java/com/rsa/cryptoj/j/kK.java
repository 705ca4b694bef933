package com.rsa.cryptoj.j;

import java.io.Serializable;

public abstract class kK implements Serializable {
	/**
	 * a is both the default provider and the result for a null format type.
	 */
	static final kK a = new dQ();

	static final kK b = new dR();

	/**
	 * Process-wide current provider. It is static and unsynchronized, so setting it affects every
	 * caller.
	 */
	private static kK c = a;

	public static kK a(ve keyFormatType) {
		// Lookup goes through the current provider, which may differ from a.
		return c.b(keyFormatType);
	}

	public static void a(kK cryptoProvider) {
		c = cryptoProvider;
	}

	/**
	 * Restores the default set at class load.
	 */
	public static void b() {
		c = a;
	}

	/**
	 * The new engine is passed to hm.a together with ctx before it is returned.
	 */
	public final EY a(hv ctx) {
		EY asymEngine = a();
		hm.a(asymEngine, ctx);
		
		return asymEngine;
	}	

	abstract EY a();

	public kK b(ve keyFormatType) {
		if (keyFormatType == null) {
			// A null type returns the default a, not the current provider.
			return a;
		}

		return keyFormatType.a();
	}
}
