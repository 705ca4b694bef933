package com.rsa.cryptoj.provider;

public class MacEngine3 extends DefaultRandomEngine2
{
    /**
     * Binds DefaultRandomEngine2 to the default context (DefaultRandom.getDefault()) and holds no further state.
     */
    public MacEngine3() {
        super(DefaultRandom.getDefault());
    }
}
