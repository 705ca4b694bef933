package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECPublicKeySpec;

/**
 * The class of the public keys for which an Elliptic Curve public key
 * can be specified using its W value (the point on the curve), along
 * with the underlying Elliptic Curve (EC) domain parameters.
 * 
 */
public class JavaEcPublicKeySpec extends ECPublicKeySpec {

	/**
	 * Creates a new instance to represent java EC public key.
	 * 
	 * @param p
	 *            The java EC public key
	 */
	public JavaEcPublicKeySpec(java.security.spec.ECPublicKeySpec p) {
		// Wraps the JDK spec's point W and domain parameters in adapters for the jsafe
		// ECPublicKeySpec.
		super(new PointAdapter(p.getW()),
				new EcParameterSpecAdapter(p.getParams()));
	}
}
