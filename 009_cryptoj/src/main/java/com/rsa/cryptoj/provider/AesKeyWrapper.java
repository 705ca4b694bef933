/*
 * Block engine without padding whose algorithm spec is PadScheme.NO_PAD.
 */
package com.rsa.cryptoj.provider;

final class AesKeyWrapper
extends NoPadding
implements CipherBlockOps
{
	public AlgorithmBase getAlgorithmSpec()
    {
        return PadScheme.NO_PAD;
    }
}
