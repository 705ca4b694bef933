/*
 * Mode2 subclass whose createTransform returns a new SerpentTransform on each call.
 */
package com.rsa.cryptoj.provider;

final class SerpentProvider extends Mode2
{
    @Override
    BlockTransform3 createTransform()
    {
        return new SerpentTransform();
    }
}
