package com.rsa.cryptoj.provider;

final class NullEngineProvider2 extends Mode {
    /**
     * Always returns null, so callers of this Mode receive no key object.
     */
    BigNumber newCipher() {
	return null;
    }
}
