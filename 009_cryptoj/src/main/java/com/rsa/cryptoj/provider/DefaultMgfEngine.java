/*
 * Key generator that passes CipherConstants.DEFAULT to its base class.
 */
package com.rsa.cryptoj.provider;

public class DefaultMgfEngine extends com.rsa.cryptoj.provider.BaseKeyGenerator {
    public DefaultMgfEngine() {
        super(CipherConstants.DEFAULT);
    }
}
