package com.rsa.cryptoj.provider;

/**
 * Factory creating engines.
 *
 */
public final class EngineFactory5 {
	
	private EngineFactory5() { }
	
	private static CipherEngine provider = null;
	
	/**
	 * Returns the installed engine, or a new default engine if none is set.
	 * 
	 * @return a cipher engine
	 */
	public static CipherEngine getOrCreateProvider(
		CipherEngine7 algorithm,
		Capabilities encoder,
		BlockTransform3 factory) {
		// When nothing is installed, each call builds a new DefaultCipherEngine and never stores
		// it, so repeated calls return distinct engines.
		if (provider == null)
		  return new DefaultCipherEngine(algorithm, encoder, factory);
		return provider;
	}
	
	/**
	 * Sets the engine this factory will return.
	 * 
	 * @param obj
	 *			the CipherEngine object to be used
	 */
	public static void setProvider(CipherEngine obj) {
	  // Passing null goes back to building a fresh default engine on every call.
	  provider = obj;
	}
}
