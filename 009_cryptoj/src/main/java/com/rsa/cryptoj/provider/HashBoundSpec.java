/*
 * A HashBoundEngine fixed to HashAlgorithms.DEFAULT, adding no behavior.
 */
package com.rsa.cryptoj.provider;

public class HashBoundSpec extends HashBoundEngine {
    public HashBoundSpec() {
        super(HashAlgorithms.DEFAULT);
    }
}
