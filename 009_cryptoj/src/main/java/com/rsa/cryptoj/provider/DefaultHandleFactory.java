/*
 * An EngineFactory whose create method returns null, so it yields no ValueBuffer.
 */
package com.rsa.cryptoj.provider;

final class DefaultHandleFactory extends EngineFactory
{
	ValueBuffer create()
	{
		return null;
	}
}
