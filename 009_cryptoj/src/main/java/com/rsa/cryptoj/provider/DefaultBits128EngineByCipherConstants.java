package com.rsa.cryptoj.provider;

/**
 * All behaviour is inherited from Bits128Engine, bound to DefaultRandom.getDefault().
 */
public class DefaultBits128EngineByCipherConstants extends Bits128Engine {

    public DefaultBits128EngineByCipherConstants() {
        super(DefaultRandom.getDefault());
    }
}
