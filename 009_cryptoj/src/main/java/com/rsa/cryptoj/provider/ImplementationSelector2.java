package com.rsa.cryptoj.provider;

/**
 * The factories of the parameters objects of the key algorithms (its subclasses each make one kind
 * of ECParamSet in createParamSet). Each KeyAlgorithm names its own:
 * alternateImplementation (DSA), fallbackImplementation (DH), nativeImplementation (EC). Which
 * subclass each one is, the parameter classes they make tell: EC's is CodecFactory, over
 * ECDomainParameters; DSA's and DH's are CipherSpiProvider and HashSpiProvider, whose parameter
 * classes are CipherParamSet and HashParamSet; which of the two is DSA's is lost, so the first is
 * bound to the first key algorithm, DSA.
 */
public class ImplementationSelector2 {

    static final ImplementationSelector2 alternateImplementation = new CipherSpiProvider();
    static final ImplementationSelector2 fallbackImplementation = new HashSpiProvider();
    static final ImplementationSelector2 nativeImplementation = new CodecFactory();

    /** The parameters factory of the key algorithm. */
    static ImplementationSelector2 forSpec(KeyAlgorithm algorithm) {
        return algorithm.newOperations();
    }

    /** A new, empty parameters object, or null where the factory makes none. */
    ECParamSet createParamSet() {
        return null;
    }

    /** A new parameters object working in the context. */
    ECParamSet createInstance(FipsContext context) {
        ECParamSet made = createParamSet();
        if (made == null)
            throw new ProviderException2("Parameters not available.");
        if (made instanceof MacCore)
            ((MacCore) made).setContext(context);
        return made;
    }
}
