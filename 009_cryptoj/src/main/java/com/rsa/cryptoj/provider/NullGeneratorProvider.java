/*
 * ImplementationSelector whose create returns null instead of a random source.
 */
package com.rsa.cryptoj.provider;

final class NullGeneratorProvider extends ImplementationSelector
{
    @Override
    SecureRandomSource create()
    {
        return null;
    }
}
