package com.rsa.cryptoj.registry;

/**
 * Fixes SHA1 as the digest type; the constructors differ only in the context they pass.
 */
public class DefaultECKeyFactory
    extends PbeHmacKeyGenerator
{
    public DefaultECKeyFactory()
    {
        this(DefaultContext.get());
    }

    public DefaultECKeyFactory(SignatureContext ctx)
    {
        super(DigestAlgorithm.SHA1, ctx);
    }
}
