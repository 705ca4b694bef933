package com.rsa.cryptoj.provider;

/**
 * CurveDefaults.ECDH (the tree lacks it; written from CurveDefaults and ParameterFactory): EC
 * Diffie-Hellman key agreement, whose engines ParameterFactory's EC factory EcKeyPairSpecFactory makes.
 */
final class EcdhCurveDefaults extends CurveDefaults {

    EcdhCurveDefaults(String name) {
        super(name);
    }

    ParameterFactory getParameterFactory() {
        return ParameterFactory.thirdEngine;
    }
}
