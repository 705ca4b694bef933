/*
 * Binds SignatureBase to Algorithm.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class DefaultMacProvider extends SignatureBase {
    public DefaultMacProvider() {
        super(Algorithm.DEFAULT);
    }
}
