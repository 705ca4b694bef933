package com.rsa.cryptoj.provider;

/**
 * Key spec factory fixed to the default context; behaviour lives in DesKeySpecFactory.
 */
public class DefaultDesKeySpecFactory extends DesKeySpecFactory {
	public DefaultDesKeySpecFactory() {
		super(DefaultRandom.getDefault());
	}
}
