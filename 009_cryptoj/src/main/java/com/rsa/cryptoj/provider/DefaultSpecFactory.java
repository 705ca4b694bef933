package com.rsa.cryptoj.provider;

/**
 * ProviderHolder2's default, which the tree lacks (written from ProviderHolder2 and the class it
 * makes): the stores of complex numbers, BlockPool, empty or with room for a size.
 */
final class DefaultSpecFactory extends ProviderHolder2 {

    public ParameterStore createDefault() {
        return new BlockPool();
    }

    public ParameterStore createPrimitive(int size) {
        return new BlockPool(size);
    }

    public ImplementationType getAlgorithmSpec() {
        return ImplementationType.JAVA;
    }
}
