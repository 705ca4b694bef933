package com.rsa.cryptoj.provider;

/**
 * <P>
 * Factory whose implementation is always <code>null</code>.
 * </p>
 */
final class NullFactory
    extends SecurityFactory
{
    /**
     * Always null, so create() passes null to the FIPS check.
     */
    PublicKeyParams newImplementation()
    {
        return null;
    }
}
