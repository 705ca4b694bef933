package com.rsa.cryptoj.provider;

/**
 * This class represents the framework's linking mechanism for the <code>
 * MaskGenerationFunction</code>
 * algorithm. MGF1 is the only instance declared here.
 */
public abstract class MaskGenerationFunction extends AlgorithmBase {
	/**
	 * The MGF1 mask generating function.
	 */
	public static final MaskGenerationFunction MGF1 = new FallbackSelector(
			"MGF1");

	/**
	 * The argument is passed on as the algorithm name. It is package-private, so subclasses such
	 * as FallbackSelector must live in this package.
	 */
	MaskGenerationFunction(final String signatureAlgorithm) {
		super(signatureAlgorithm);

	}

	/**
	 * Get the provider registry for the algorithm.
	 * 
	 * @return A provider registry.
	 */
	abstract ProviderRegistry createRegistry();
}
