/*
 * Binds the abstract MAC engine to the DEFAULT engine kind.
 */
package com.rsa.cryptoj.provider;

public class DefaultMacEngine2 extends AbstractMacEngine {
    
    public DefaultMacEngine2() {
        super(EngineKind.DEFAULT);
    }
}
