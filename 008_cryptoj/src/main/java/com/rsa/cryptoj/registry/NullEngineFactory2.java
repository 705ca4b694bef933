/*
 * EngineFactory whose createEngine always returns null instead of an engine.
 */
package com.rsa.cryptoj.registry;

final class NullEngineFactory2 extends EngineFactory {

	CryptoEngine createEngine() {
		return null;
	}
}
