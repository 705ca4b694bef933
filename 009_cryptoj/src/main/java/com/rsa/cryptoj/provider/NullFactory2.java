/*
 * Provider selector whose createEngine returns null instead of an engine.
 */
package com.rsa.cryptoj.provider;

final class NullFactory2 extends ProviderSelector {
    
	@Override
	CipherEngine6 createEngine() {
		return null;
	}   
}
