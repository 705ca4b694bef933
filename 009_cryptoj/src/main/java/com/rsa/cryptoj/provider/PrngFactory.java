/*
 * Java-typed provider whose digest methods wrap the given BigNum, with or without a length, in a
 * new FieldPolynomial.
 */
package com.rsa.cryptoj.provider;

final class PrngFactory extends DigestProvider {

    @Override
	public ImplementationType getType() {
	return ImplementationType.JAVA;
    }

    @Override
	public Polynomial digestWithLength(BigNum x, int length) {
	return new FieldPolynomial(x, length);
    }

    @Override
	public Polynomial digest(BigNum xml) {
	return new FieldPolynomial(xml);
    }
}
