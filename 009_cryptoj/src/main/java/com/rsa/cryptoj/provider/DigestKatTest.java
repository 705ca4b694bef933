/*
 * Binds the inherited DigestTestBase behaviour to the CipherConstants.DEFAULT setting.
 */
package com.rsa.cryptoj.provider;

public class DigestKatTest extends DigestTestBase {

    public DigestKatTest() {
        super(CipherConstants.DEFAULT);
    }
}
