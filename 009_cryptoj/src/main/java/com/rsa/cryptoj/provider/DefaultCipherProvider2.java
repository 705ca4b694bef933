/*
 * ParameterFactory whose createEngine returns a new EcKeyPairSpecImpl on each call.
 */
package com.rsa.cryptoj.provider;

final class DefaultCipherProvider2 extends ParameterFactory {
	KeyExchange createEngine() {
		return new EcKeyPairSpecImpl();
	}
}
