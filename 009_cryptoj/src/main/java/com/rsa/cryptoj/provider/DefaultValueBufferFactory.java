/*
 * Strength factory whose create returns a new DefaultValueBuffer each call.
 */
package com.rsa.cryptoj.provider;

final class DefaultValueBufferFactory extends Strength {

	ValueBuffer create() {
		return new DefaultValueBuffer();
	}
}
