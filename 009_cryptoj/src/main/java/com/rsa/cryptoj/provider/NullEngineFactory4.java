/*
 * A factory whose createEngine always returns null, so callers get no engine from it.
 */
package com.rsa.cryptoj.provider;

final class NullEngineFactory4 extends ParameterFactory {
	@Override
	KeyExchange createEngine() {
		return null;
	}
}
