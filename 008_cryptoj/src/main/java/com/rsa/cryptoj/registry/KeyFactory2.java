/*
 * Key factory whose createInstance returns a new DefaultKeyEngine each call.
 */
package com.rsa.cryptoj.registry;

final class KeyFactory2 extends KeyFactoryBase {

    KeyEngine createInstance() {
        return new DefaultKeyEngine();
    }

}
