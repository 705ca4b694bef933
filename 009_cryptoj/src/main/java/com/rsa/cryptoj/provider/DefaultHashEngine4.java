package com.rsa.cryptoj.provider;

public class DefaultHashEngine4 extends JsafeDefaultEngine {

    public DefaultHashEngine4() {
        // Fixes the inherited engine to Algorithm.DEFAULT.
        super(Algorithm.DEFAULT);
    }
}
