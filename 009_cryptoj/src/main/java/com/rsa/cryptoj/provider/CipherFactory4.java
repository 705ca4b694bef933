/*
 * Builds two object graphs from similar parts: createEngine returns a PolynomialKeyGen wired
 * around a BinaryCurveCalculator, and createProvider returns a PointProcessor wired around a
 * BlockPaddingProcessor. Each call makes fresh instances. Within one call, the EntropyPool is
 * shared by the calculator or processor and by the MacDispatcher, and the BasePointFinder is
 * shared by the dispatcher and the returned object.
 */
package com.rsa.cryptoj.provider;

/**
 * Implements factories for provider algorithms.
 *
 */
final class CipherFactory4 extends EngineFactoryBase {
    
  /**
   * Creates an engine.
   * @param parameters
   * @param context
   * @return engine
   */
  public EngineProvider createEngine(ValueBuffer parameters, FipsContext context) {
    EntropyPool entropyPool = new EntropyPool(context);
    BinaryCurveCalculator binaryCurveCalculator = new BinaryCurveCalculator(entropyPool, parameters, context);
    BasePointFinder keyWrapper = new BasePointFinder(parameters, context);
    KeyChecker keyChecker = new KeyChecker(context);
    CmDiscriminantFinder cmDiscriminantFinder = new CmDiscriminantFinder(context);
    
    // The dispatcher receives the same calculator, pool and finder instances that the returned key
    // generator holds.
    MacDispatcher engineBinder = new MacDispatcher(binaryCurveCalculator, entropyPool, keyWrapper, context);
    
    PolynomialKeyGen polynomialKeyGen = new PolynomialKeyGen(binaryCurveCalculator, keyWrapper,
        keyChecker, cmDiscriminantFinder, engineBinder, context);
    
    return polynomialKeyGen;
  }

  /**
   * Creates a provider engine.
   * @param parameters
   * @param context
   * @return provider engine
   */
  public ParamFactory3 createProvider(ValueBuffer parameters, FipsContext context) {
    EntropyPool entropyPool = new EntropyPool(context);
    BlockPaddingProcessor blockPaddingProcessor = new BlockPaddingProcessor(entropyPool, parameters, context);
    BasePointFinder keyWrapper = new BasePointFinder(parameters, context);
    KeyChecker keyChecker = new KeyChecker(context);
    CmDiscriminantFinder cmDiscriminantFinder = new CmDiscriminantFinder(context);
    
    MacDispatcher engineBinder = new MacDispatcher(blockPaddingProcessor, entropyPool, keyWrapper, context);
    
    PointProcessor pointProcessor = new PointProcessor(blockPaddingProcessor, keyWrapper,
        keyChecker, cmDiscriminantFinder, engineBinder, context);
    
    return pointProcessor;
  }
}
