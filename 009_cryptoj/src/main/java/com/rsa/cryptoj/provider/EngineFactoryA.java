/*
 * newImplementation returns a new DefaultPublicKeyParams on each call.
 */
package com.rsa.cryptoj.provider;

final class EngineFactoryA extends SecurityFactory
{
    PublicKeyParams newImplementation()
    {
        return new DefaultPublicKeyParams();
    }
}
