/*
 * Fixes MacEngineBase to Algorithm.GENERAL through a no-argument constructor and adds nothing
 * else.
 */
package com.rsa.cryptoj.provider;

public class MacEngine extends MacEngineBase {
    public MacEngine() {
        super( Algorithm.GENERAL );
    }
}
