/*
 * EngineFactory whose createEngine returns a new GeneralEngine on each call.
 */
package com.rsa.cryptoj.registry;

final class GeneralEngineFactory extends EngineFactory {

	CryptoEngine createEngine() {
		return new GeneralEngine();
	}
}
