/*
 * No-argument engine that fixes MacBase to AlgorithmType2.DEFAULT, so all of its behaviour is
 * inherited.
 */
package com.rsa.cryptoj.provider;

public class CmacEngine extends MacBase {
    public CmacEngine() {
        super( AlgorithmType2.DEFAULT );
    }
}
