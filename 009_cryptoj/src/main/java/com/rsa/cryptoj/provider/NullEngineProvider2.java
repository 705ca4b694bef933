package com.rsa.cryptoj.provider;

final class NullEngineProvider2 extends Mode {
    /**
     * Always returns null, so callers of this Mode receive no Key2.
     */
    Key2 newCipher() {
	return null;
    }
}
