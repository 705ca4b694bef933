/*
 * Adapts a JCA EC private key spec into the toolkit's own spec type, converting its parameters.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECPrivateKeySpec;

public class ECPrivateKeySpecAdapter extends ECPrivateKeySpec {
	public ECPrivateKeySpecAdapter(java.security.spec.ECPrivateKeySpec keySpec) {
		super(keySpec.getS(), new EcParameterSpecAdapter(keySpec.getParams()));
	}
}
