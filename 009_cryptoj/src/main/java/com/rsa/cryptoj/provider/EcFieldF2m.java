/*
 * Wraps a standard java.security.spec.ECFieldF2m behind the jsafe ECFieldF2m type, forwarding each
 * getter and hashCode to the wrapped field.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECFieldF2m;

import java.math.BigInteger;

public class EcFieldF2m extends ECFieldF2m {

	private java.security.spec.ECFieldF2m field;

	public EcFieldF2m(java.security.spec.ECFieldF2m ecFieldF2m) {
		// A null field is refused at once, so every later call can use field without a check.
		if (ecFieldF2m == null) {
			throw new IllegalArgumentException();
		}
		this.field = ecFieldF2m;
	}
	
	public int getFieldSize() {
		return field.getFieldSize();
	}

	public int getM() {
		return field.getM();
	}
	
	public BigInteger getReductionPolynomial() {
		return field.getReductionPolynomial();
	}
	
	public int[] getMidTermsOfReductionPolynomial() {
		return field.getMidTermsOfReductionPolynomial();
	}
	
	/**
	 * Two wrappers compare by their wrapped fields; any other object is compared directly against
	 * the wrapped field.
	 */
	public boolean equals(Object o) {
		if (o instanceof EcFieldF2m) {
			return field.equals(((EcFieldF2m) o).field);
		}
		return field.equals(o);
	}
	
	public int hashCode() {
		return field.hashCode();
	}
}
