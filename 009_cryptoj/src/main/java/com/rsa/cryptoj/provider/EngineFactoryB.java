/*
 * newImplementation returns a new AlternatePublicKeyParams on each call.
 */
package com.rsa.cryptoj.provider;

final class EngineFactoryB extends
        SecurityFactory
{
    PublicKeyParams newImplementation()
    {
        return new AlternatePublicKeyParams();
    }
}
