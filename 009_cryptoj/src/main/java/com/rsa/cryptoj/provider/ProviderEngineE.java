/*
 * ModeEngineFactory whose newDirection returns a new GcmEngine on each call.
 */
package com.rsa.cryptoj.provider;

final class ProviderEngineE extends ModeEngineFactory
{
    @Override
    BlockCipherEngine newDirection()
    {
        return new GcmEngine();
    }
}
