/*
 * Builds DsaKeySpecs with DefaultRandom.getDefault() as the context, taking no arguments.
 */
package com.rsa.cryptoj.provider;

public class DefaultKeySpecs extends DsaKeySpecs {
	public DefaultKeySpecs() {
		super(DefaultRandom.getDefault());
	}
}
