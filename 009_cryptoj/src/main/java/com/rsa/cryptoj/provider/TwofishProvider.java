package com.rsa.cryptoj.provider;

final class TwofishProvider extends Mode2
{
    /**
     * Returns a new TwofishTransform on each call. Instances are never shared.
     */
    @Override
    BlockTransform3 createTransform()
    {
        return new TwofishTransform();
    }
}
