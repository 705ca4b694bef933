/*
 * A factory whose createEngine hands out a new DhKeyExchange on every call.
 */
package com.rsa.cryptoj.provider;

final class DHKeyAgreementFactory extends ParameterFactory {
	@Override
	KeyExchange createEngine() {
		return new DhKeyExchange();
	}
}
