/*
 * createEngine wires a SeedProvider, CurveGenerator, PrimeCurveHelper, KeyChecker and
 * CmDiscriminantSearch into a new SignerEngine, and shares the generator, provider and helper with
 * its MacDispatcher. createProvider returns null.
 */
package com.rsa.cryptoj.provider;

/**
 * Implements factories for engine algorithms.
 *
 */

final class DrbgFactory extends EngineFactoryBase {

	public EngineProvider createEngine(ValueBuffer parameters, FipsContext context) {
		SeedProvider provider = new SeedProvider(context);
		CurveGenerator drbgEngine = new CurveGenerator(provider, parameters, context);
		PrimeCurveHelper engine2 = new PrimeCurveHelper(
				parameters, context);
		KeyChecker primeSource = new KeyChecker(context);
		CmDiscriminantSearch entropyCollector = new CmDiscriminantSearch(context);
		MacDispatcher macDispatcher = new MacDispatcher(drbgEngine, provider, engine2, context);
		
		SignerEngine signerEngine = new SignerEngine(drbgEngine,
				engine2, primeSource, entropyCollector, macDispatcher, context); 
		
		return signerEngine;
	}

	public ParamFactory3 createProvider(ValueBuffer parameters, FipsContext context) {
		return null;
	}
}
