/*
 * Provider selector that builds a new GcmCipherEngine on each call.
 */
package com.rsa.cryptoj.provider;

final class DigestFactory2 extends ProviderSelector {

    @Override
	CipherEngine6 createEngine() {
	return new GcmCipherEngine();
    }
}
