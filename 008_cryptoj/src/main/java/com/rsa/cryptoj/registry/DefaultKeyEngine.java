package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.KeyEngine;

public class DefaultKeyEngine extends KeyEngine {

	/**
	 * No-argument constructor; the engine is always built over the default context.
	 */
	public DefaultKeyEngine() {
		super(DefaultRandom.getDefault());
	}
}
