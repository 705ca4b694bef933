/*
 * Mode2 subclass whose createTransform returns a new BlowfishTransform on each call.
 */
package com.rsa.cryptoj.provider;

final class BlowfishProvider extends Mode2
{
    @Override
    BlockTransform3 createTransform()
    {
        return new BlowfishTransform();
    }
}
