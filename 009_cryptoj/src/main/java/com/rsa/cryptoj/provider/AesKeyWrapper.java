package com.rsa.cryptoj.provider;

final class AesKeyWrapper
extends NoPadding
implements CipherBlockOps
{
	/**
	 * Reports the no-padding scheme as this engine's type.
	 */
	public AlgorithmBase getType()
    {
        return PadScheme.NO_PAD;
    }
}
