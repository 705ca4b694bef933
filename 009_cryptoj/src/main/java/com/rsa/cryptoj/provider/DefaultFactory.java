package com.rsa.cryptoj.provider;

/**
 * <P>
 * Factory that simply returns "the default" implementation of a given
 * service.
 * </p>
 */
final class DefaultFactory
    extends SecurityFactory
{

    /**
     * Each call returns a new DefaultService. Nothing is cached or shared.
     */
    PublicKeyParams newImplementation()
    {
        return new DefaultService();
    }
}
