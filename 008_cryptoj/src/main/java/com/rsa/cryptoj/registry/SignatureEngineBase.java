package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.ImplementationType;

/**
 * The base of a signature engine that hands its work to another (as far
 * as a caller shows it, UpdatableEngine sets delegate and says whether it takes data in
 * pieces and of which kind it is). DefaultSignatureEngine's form, given a class cache, is not told.
 */
public abstract class SignatureEngineBase
{
    protected Object delegate;

    public abstract boolean isStreamable();

    public abstract ImplementationType getKind();
}
