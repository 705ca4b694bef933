package com.rsa.cryptoj.provider;

/**
 * An object that takes the factory of the numbers it works with.
 */
public interface KeyConsumer {

    void acceptKeyType(KeyFactoryBase factory);
}
