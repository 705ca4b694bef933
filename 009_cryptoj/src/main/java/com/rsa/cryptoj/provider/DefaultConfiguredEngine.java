/*
 * A ConfiguredEngine fixed to Algorithm.DEFAULT, so it can be built with no arguments.
 */
package com.rsa.cryptoj.provider;

public class DefaultConfiguredEngine extends ConfiguredEngine {
	public DefaultConfiguredEngine() {
		super(Algorithm.DEFAULT);
	}
}
