/*
 * EngineFactory whose createEngine returns a new BasicEngine on each call.
 */
package com.rsa.cryptoj.registry;

final class BasicEngineFactory extends EngineFactory {

	CryptoEngine createEngine() {
		return new BasicEngine();
	}
}
