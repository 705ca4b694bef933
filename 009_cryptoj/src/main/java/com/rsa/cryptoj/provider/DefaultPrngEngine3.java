package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kQ;

public class DefaultPrngEngine3 extends kQ {

    public DefaultPrngEngine3() {
        // Fixes the inherited factory to the default context.
        super(DefaultRandom.getDefault());
    }
}
