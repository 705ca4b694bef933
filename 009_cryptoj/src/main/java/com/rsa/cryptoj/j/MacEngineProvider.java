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
	 * DEFAULT_PROVIDER is both the default provider and the result for a null format type.
	 */
	public static final MacEngineProvider DEFAULT_PROVIDER = new NullEngineProvider();

	/**
	 * The HMAC factory, which MacType.HMAC names.
	 */
	public static final MacEngineProvider HMAC_PROVIDER = new SecureEngineProvider();

	/**
	 * Process-wide current provider. It is static and unsynchronized, so setting it affects every
	 * caller.
	 */
	private static MacEngineProvider current = DEFAULT_PROVIDER;

	public static MacEngineProvider getInstance(MacType keyFormatType) {
		// Lookup goes through the current provider, which may differ from DEFAULT_PROVIDER.
		return current.forType(keyFormatType);
	}

	public static void setInstance(MacEngineProvider cryptoProvider) {
		current = cryptoProvider;
	}

	/**
	 * Restores the default set at class load.
	 */
	public static void resetInstance() {
		current = DEFAULT_PROVIDER;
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

	public MacEngineProvider forType(MacType keyFormatType) {
		if (keyFormatType == null) {
			// A null type returns DEFAULT_PROVIDER, not the current provider.
			return DEFAULT_PROVIDER;
		}

		return keyFormatType.createInstance();
	}
}
