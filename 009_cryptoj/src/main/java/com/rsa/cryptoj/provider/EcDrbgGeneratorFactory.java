/*
 * Engine factory whose create returns a new EcDrbgGenerator each call.
 */
package com.rsa.cryptoj.provider;

final class EcDrbgGeneratorFactory extends EngineFactory {

	ValueBuffer create() {
		return new EcDrbgGenerator();
	}
}
