package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.jy;

/**
 * Adds no behavior; the no-arg constructor fixes the algorithms to the default context.
 */
public class TertiaryParamSpec extends jy {
    public TertiaryParamSpec() {
        super(DefaultRandom.getDefault());
    }
}
