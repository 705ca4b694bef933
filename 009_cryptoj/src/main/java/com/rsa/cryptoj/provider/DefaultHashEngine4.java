package com.rsa.cryptoj.provider;

public class DefaultHashEngine4 extends JsafeDefaultEngine {

    public DefaultHashEngine4() {
        // Fixes the inherited engine to the default context.
        super(DefaultRandom.getDefault());
    }
}
