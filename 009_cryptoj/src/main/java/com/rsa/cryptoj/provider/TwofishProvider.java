package com.rsa.cryptoj.provider;

final class TwofishProvider extends Mode2
{
    /**
     * Returns a new FinalDefaultAlgorithm, the X9.31 transform, on each call. Instances are never shared.
     */
    @Override
    BlockTransform3 createTransform()
    {
        return new FinalDefaultAlgorithm();
    }
}
