package com.rsa.cryptoj.provider;

/**
 * The kinds of curve ECDomainParameters generates: random prime curves, random binary curves and
 * Koblitz curves. Its subclasses ClassAlgorithmA, B and C (whose files name this base
 * ClassAlgorithmBase) each name the factory slot of EngineFactoryBase that generates their kind: A
 * prime, B binary, C Koblitz.
 */
abstract class CurveCategory extends AlgorithmBase {

    static final CurveCategory PRIME = new ClassAlgorithmA("Prime");
    static final CurveCategory BINARY = new ClassAlgorithmB("Binary");
    static final CurveCategory KOBLITZ = new ClassAlgorithmC("Koblitz");

    CurveCategory(String name) {
        super(name);
    }

    abstract EngineFactoryBase getAlgorithmClass();
}
