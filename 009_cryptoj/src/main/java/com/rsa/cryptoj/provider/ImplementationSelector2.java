package com.rsa.cryptoj.provider;

/**
 * The factories of the parameters objects of the key algorithms (the tree lacks it; written from
 * its callers and its subclasses, which make one kind of ECParamSet in createParamSet; KeyOperations
 * and ParamSetFactory are the same class under other names). Each KeyAlgorithm names its own:
 * alternateImplementation (DSA), fallbackImplementation (DH), nativeImplementation (EC). Which
 * subclass each one is, the parameter classes they make tell: EC's is wave 6's CodecFactory, over
 * ECDomainParameters (until it comes in EC's makes none and reports the parameters not available);
 * DSA's and DH's are CipherSpiProvider and HashSpiProvider, whose parameter classes CipherParamSet
 * and HashParamSet the tree lacks (written); which of the two is DSA's is lost, so the first is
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

    /** A new, empty parameters object, or null where the tree holds none. */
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
