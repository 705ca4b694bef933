/*
 * ModeEngineFactory whose newDirection returns a new ChainedDirection on each call.
 */
package com.rsa.cryptoj.provider;

final class ProviderEngineC extends ModeEngineFactory
{
    @Override
    BlockCipherEngine newDirection()
    {
        return new ChainedDirection();
    }
}
