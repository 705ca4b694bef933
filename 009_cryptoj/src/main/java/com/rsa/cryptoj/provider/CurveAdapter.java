/*
 * Builds the provider's EllipticCurve from a JCA curve, converting the field and passing a, b and
 * seed unchanged.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.EllipticCurve;

public class CurveAdapter
	extends EllipticCurve
{
	public CurveAdapter(java.security.spec.EllipticCurve curve) {
		super(EcKeyConverter.toProviderField(curve.getField()), curve.getA(), curve.getB(), curve.getSeed());
	}
}
