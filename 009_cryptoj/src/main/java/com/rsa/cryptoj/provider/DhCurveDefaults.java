package com.rsa.cryptoj.provider;

/**
 * CurveDefaults.DH (the tree lacks it; written from CurveDefaults and ParameterFactory): Diffie-Hellman
 * key agreement, whose engines ParameterFactory's DH factory DHKeyAgreementFactory makes.
 */
final class DhCurveDefaults extends CurveDefaults {

    DhCurveDefaults(String name) {
        super(name);
    }

    ParameterFactory getParameterFactory() {
        return ParameterFactory.alternateEngine;
    }
}
