/*
 * Mode2 subclass whose createTransform returns null instead of a transform.
 */
package com.rsa.cryptoj.provider;

final class NullProvider extends Mode2
{
    @Override
    BlockTransform3 createTransform()
    {
        return null;
    }
}
