package com.rsa.cryptoj.provider;

/**
 * CryptoProvider2's default: the polynomials over a binary field's elements, GfPolynomial, of a
 * curve's field.
 */
final class DefaultCryptoProvider extends CryptoProvider2 {

    public FieldElement3 createContext(EcCurveParams curveInfo) {
        return new GfPolynomial(curveInfo);
    }

    public ImplementationType getType() {
        return ImplementationType.JAVA;
    }
}
