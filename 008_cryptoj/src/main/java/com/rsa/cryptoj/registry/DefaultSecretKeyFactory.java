package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.Rc5KeyFactory;

/**
 * Secret key factory whose behaviour comes from Rc5KeyFactory with the default context.
 */
public class DefaultSecretKeyFactory extends Rc5KeyFactory {

    public DefaultSecretKeyFactory() {
        super(DefaultRandom.getDefault());
    }
}
