package com.rsa.cryptoj.provider;

/**
 * Fixes the inherited engine to the AlgorithmInfo.DIGEST setting.
 */
public class DigestEngine2 extends DefaultRandomEngine2 {
    public DigestEngine2() {
        super( AlgorithmInfo.DIGEST );
    }
}
