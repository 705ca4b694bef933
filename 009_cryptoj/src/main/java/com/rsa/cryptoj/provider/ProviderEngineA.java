/*
 * ModeEngineFactory whose newDirection returns a new SimpleDirection on each call.
 */
package com.rsa.cryptoj.provider;

final class ProviderEngineA extends ModeEngineFactory
{
    @Override
    BlockCipherEngine newDirection()
    {
        return new SimpleDirection();
    }
}
