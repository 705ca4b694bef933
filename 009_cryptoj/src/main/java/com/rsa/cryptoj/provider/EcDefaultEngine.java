package com.rsa.cryptoj.provider;

/**
 * EC engine whose base-class engine is swapped for the DEFAULT implementation type.
 */
public class EcDefaultEngine extends AlgorithmEngineBase {
	public EcDefaultEngine() {
		this(DefaultRandom.getInstance());
	}
	
	public EcDefaultEngine(FipsContext fc) {
		super("EC", EciesScheme.DEFAULT_SCHEME, fc);
		// Replace the engine created by the base class with the default implementation.
		ArrayWiper.wipe(this.engine);
    this.engine = ImplFactory.getInstance(AlgorithmId3.DEFAULT_TYPE, ImplementationType.DEFAULT).createConfigured(this.providerContext);
	}
}
