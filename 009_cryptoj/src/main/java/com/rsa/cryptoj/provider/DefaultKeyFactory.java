package com.rsa.cryptoj.provider;

/**
 * ProviderFactory's default: a new complex number, PolyPair, of two zero reals from the current
 * Backend.
 */
final class DefaultKeyFactory extends ProviderFactory {

    public TreeNode createProvider() {
        return new PolyPair(Backend.current().getPrimitives(), Backend.current().getPrimitives());
    }

    public ImplementationType getType() {
        return ImplementationType.JAVA;
    }
}
