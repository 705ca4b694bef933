package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from DesCipherBase with the default context.
 */
public class DesEngine extends DesCipherBase {
    public DesEngine() {
        super( DefaultRandom.getDefault() );
    }
}
