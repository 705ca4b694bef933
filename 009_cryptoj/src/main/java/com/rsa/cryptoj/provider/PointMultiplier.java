package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * This interface is required for Straus multiplication.
 */
public interface PointMultiplier extends Serializable {
	/**
	 * Performs multiplication on p*a + q*b.
	 * 
	 * @param p The first point.
	 * @param a The first multiplier.
	 * @param q The second point.
	 * @param b The second multiplier.
	 */
	public EcPoint multiply(EcPoint p, BigNum a, EcPoint q, BigNum b);
}
