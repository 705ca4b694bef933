package com.rsa.cryptoj.provider;

/**
 * The kinds of curve ECDomainParameters generates: random prime curves, random binary curves and
 * Koblitz curves (the tree lacks this constant holder; written from its one caller).
 */
final class CurveCategory extends AlgorithmBase {

    static final CurveCategory PRIME = new CurveCategory("Prime");
    static final CurveCategory BINARY = new CurveCategory("Binary");
    static final CurveCategory KOBLITZ = new CurveCategory("Koblitz");

    private CurveCategory(String name) {
        super(name);
    }
}
