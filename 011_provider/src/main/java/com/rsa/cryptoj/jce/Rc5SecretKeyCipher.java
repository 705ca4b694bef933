package com.rsa.cryptoj.jce;

import java.security.InvalidKeyException;
import java.util.List;

public class Rc5SecretKeyCipher extends SecretKeyCipherBase
{
	public Rc5SecretKeyCipher(ProviderContext providerContext, List<AlgorithmEntry> imp)
	{
		super("RC5", providerContext, imp, null);
	}

	@Override
	protected void validateKey(byte[] rawKey) throws InvalidKeyException
	{
		// Keys over 16 bytes are rejected. Shorter keys, including empty ones, pass this check.
		if (rawKey.length > 16)
		{
			throw new InvalidKeyException("The specified key is invalid.");
		}
	}

}
