/*
 * ModeEngineFactory whose newDirection returns a new CcmMode on each call.
 */
package com.rsa.cryptoj.provider;

final class ProviderEngineD extends ModeEngineFactory
{
    @Override
    BlockCipherEngine newDirection()
    {
        return new CcmMode();
    }
}
