/*
 * Digest engine that passes Algorithm.DEFAULT to its base class.
 */
package com.rsa.cryptoj.provider;

public class DefaultDigestEngine5 extends BaseDigestEngine {

    public DefaultDigestEngine5() {
        super(Algorithm.DEFAULT);
    }
}
