/*
 * Static factory that keeps the concrete engine classes out of callers' code: wrap adapts a
 * CipherEngine5 to CipherEngine2, and the create methods build CipherEngine3 instances from a
 * block cipher core with a mode engine or from a key holder, optionally inside a host engine with
 * a PbeEngine2.
 */
package com.rsa.cryptoj.provider;

public final class CipherEngineFactory
{
	private CipherEngineFactory() {}
	
	public static CipherEngine2 wrap(CipherEngine5 engine)
	{
		return new CipherEngineAdapter(engine);
	}

	public static CipherEngine3 createCipher(BlockCipherCore core, BlockCipherEngine op, SecureRandomSource entropy)
	{
		return new BasicCipherEngine(core, op, entropy);
	}

	public static CipherEngine3 createKeyCipher(KeyHolder2 tmp)
	{
		return new EngineWrapper(tmp);
	}

	public static CipherEngine3 createWrappedCipher(CipherEngine7 host, BlockCipherCore core, BlockCipherEngine op, PbeEngine2 table)
	{
		return new WrappedCipherEngine(host, core, op, table);
	}

	public static CipherEngine3 createKeyWrappedCipher(CipherEngine7 host, KeyHolder2 inputKey, PbeEngine2 table)
	{
		return new KeyWrappedCipherEngine(host, inputKey, table);
	}
}
