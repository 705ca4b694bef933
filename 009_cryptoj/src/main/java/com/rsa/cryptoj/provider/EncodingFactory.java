package com.rsa.cryptoj.provider;

public final class EncodingFactory
{

	private EncodingFactory()
	{
	}

	/**
	 * state must be a CipherEngineApi. Any other CipherState2 causes a ClassCastException.
	 */
	public static CipherEngine9 createEncoder(CipherState2 state, CipherBlockOps blockOps) {
		return new BlockEncoder((CipherEngineApi) state, blockOps);
	}

	public static CipherEngine9 createDecoder(CipherState2 state) {
		return new CipherWrapper(state);
	}
}
