/*
 * Signer variant whose capabilities are a new EcdsaParams on each call.
 */
package com.rsa.cryptoj.provider;

final class EngineFactory4 extends Signer {
    Capabilities createCapabilities() {
        return new EcdsaParams();
    }
}
