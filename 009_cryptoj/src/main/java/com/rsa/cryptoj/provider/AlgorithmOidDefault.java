/*
 * Binds AlgorithmOidBase to AlgorithmOid.DEFAULT_OID through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class AlgorithmOidDefault extends AlgorithmOidBase {
	public AlgorithmOidDefault() {
		super(AlgorithmOid.DEFAULT_OID);
	}
}
