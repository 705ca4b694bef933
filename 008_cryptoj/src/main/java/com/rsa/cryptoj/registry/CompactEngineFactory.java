/*
 * EngineFactory whose createEngine returns a new CompactEngine on each call.
 */
package com.rsa.cryptoj.registry;

final class CompactEngineFactory extends EngineFactory {

	CryptoEngine createEngine() {
		return new CompactEngine();
	}
}
