/*
 * ImplFactory whose create returns a new DesXEngine on each call.
 */
package com.rsa.cryptoj.provider;

final class DefaultCurveProvider2 extends ImplFactory
{
    @Override
    BlockCipherCore create()
    {
        return new DesXEngine();
    }
}
