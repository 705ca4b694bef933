package com.rsa.cryptoj.j;

import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.MacType;
import com.rsa.cryptoj.provider.NullEngineProvider;
import com.rsa.cryptoj.provider.RsaKeyEngine;
import com.rsa.cryptoj.provider.SecureEngineProvider;
import com.rsa.cryptoj.provider.FipsAlgorithmChecker;

import java.io.Serializable;

public abstract class MacEngineProvider implements Serializable {
	/**
	 * a is both the default provider and the result for a null format type.
	 */
	public static final MacEngineProvider a = new NullEngineProvider();

	/**
	 * The HMAC factory, which MacType.HMAC names.
	 */
	public static final MacEngineProvider b = new SecureEngineProvider();

	/**
	 * Process-wide current provider. It is static and unsynchronized, so setting it affects every
	 * caller.
	 */
	private static MacEngineProvider c = a;

	public static MacEngineProvider getInstance(MacType keyFormatType) {
		// Lookup goes through the current provider, which may differ from a.
		return c.b(keyFormatType);
	}

	public static void a(MacEngineProvider cryptoProvider) {
		c = cryptoProvider;
	}

	/**
	 * Restores the default set at class load.
	 */
	public static void b() {
		c = a;
	}

	/**
	 * The new engine passes the FIPS algorithm check for ctx before it is returned.
	 */
	public final RsaKeyEngine createEngine(FipsContext ctx) {
		RsaKeyEngine asymEngine = createInstance();
		FipsAlgorithmChecker.enforceFips(asymEngine, ctx);
		
		return asymEngine;
	}	

	protected abstract RsaKeyEngine createInstance();

	public MacEngineProvider b(MacType keyFormatType) {
		if (keyFormatType == null) {
			// A null type returns the default a, not the current provider.
			return a;
		}

		return keyFormatType.createInstance();
	}
}
