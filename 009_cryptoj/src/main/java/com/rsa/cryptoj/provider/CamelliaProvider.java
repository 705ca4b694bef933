/*
 * Mode2 subclass whose createTransform returns a new CamelliaTransform on each call.
 */
package com.rsa.cryptoj.provider;

final class CamelliaProvider extends Mode2
{
    @Override
    BlockTransform3 createTransform()
    {
        return new CamelliaTransform();
    }
}
