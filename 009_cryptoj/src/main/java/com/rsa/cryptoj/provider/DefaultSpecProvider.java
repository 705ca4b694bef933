/*
 * Fixes EngineProviderBase to EngineKind.DEFAULT for no-argument construction; behaviour is
 * inherited.
 */
package com.rsa.cryptoj.provider;

public class DefaultSpecProvider extends EngineProviderBase
{

	public DefaultSpecProvider()
	{
		super(EngineKind.DEFAULT);
	}
}
