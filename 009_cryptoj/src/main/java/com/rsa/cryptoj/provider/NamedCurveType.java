/*
 * EciesScheme variant that picks SSL_PROVIDER for its primary and secondary selectors and
 * NATIVE_PROVIDER for its tertiary one.
 */
package com.rsa.cryptoj.provider;

final class NamedCurveType extends EciesScheme
{
    NamedCurveType(final String name, final AlgorithmId algorithm)
    {
        super(name, algorithm);
    }

    @Override
    ProviderSelector getPrimary()
    {
        return ProviderSelector.SSL_PROVIDER;
    }

    @Override
    ProviderSelector getSecondary()
    {
        return ProviderSelector.SSL_PROVIDER;
    }

    @Override
    ProviderSelector getTertiary()
    {
        return ProviderSelector.NATIVE_PROVIDER;
    }
}
