package com.rsa.cryptoj.provider;

/**
 * CurveDefaults.ECDHC (the tree lacks it; written from CurveDefaults and ParameterFactory): EC
 * Diffie-Hellman with the cofactor, whose engines ParameterFactory's DefaultCipherProvider2 makes.
 */
final class EcdhcCurveDefaults extends CurveDefaults {

    EcdhcCurveDefaults(String name) {
        super(name);
    }

    ParameterFactory getParameterFactory() {
        return ParameterFactory.fourthEngine;
    }
}
