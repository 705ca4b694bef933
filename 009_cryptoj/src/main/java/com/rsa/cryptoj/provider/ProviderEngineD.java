package com.rsa.cryptoj.provider;

final class ProviderEngineD extends ModeEngineFactory
{
    /**
     * Returns a new CcmMode on each call. Instances are never shared.
     */
    @Override
    Direction newDirection()
    {
        return new CcmMode();
    }
}
