/*
 * EngineFactory whose createEngine returns a new ExtendedEngine on each call.
 */
package com.rsa.cryptoj.registry;

final class ExtendedEngineFactory extends EngineFactory {

	CryptoEngine createEngine() {
		return new ExtendedEngine();
	}
}
