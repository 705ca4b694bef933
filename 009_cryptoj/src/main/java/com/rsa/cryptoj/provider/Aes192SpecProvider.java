package com.rsa.cryptoj.provider;

final class Aes192SpecProvider extends Mode {
    /**
     * Each call returns a new Aes192Spec; no instance is shared.
     */
    Key2 newCipher() {
	return new Aes192Spec();
    }
}
