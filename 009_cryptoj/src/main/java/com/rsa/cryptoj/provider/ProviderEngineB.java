package com.rsa.cryptoj.provider;

final class ProviderEngineB extends ModeEngineFactory
{
    /**
     * Returns a new AlternateDirection on each call. Instances are never shared.
     */
    @Override
    Direction newDirection()
    {
        return new AlternateDirection();
    }
}
