/*
 * ModeEngineFactory whose newDirection returns a new AlternateDirection on each call.
 */
package com.rsa.cryptoj.provider;

final class ProviderEngineB extends ModeEngineFactory
{
    @Override
    BlockCipherEngine newDirection()
    {
        return new AlternateDirection();
    }
}
