package com.rsa.cryptoj.provider;

/**
 * An object that takes the factory of the numbers it works with (the tree lacks it; written from
 * its implementations).
 */
public interface KeyConsumer {

    void acceptKeyType(KeyFactoryBase factory);
}
