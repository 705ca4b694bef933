/*
 * Variant whose newReader returns a new Pbe5KeyGenerator on each call.
 */
package com.rsa.cryptoj.provider;

final class KeyGeneratorVariant extends Variant {
    
    
    PbeEngine2 newReader() {
        return new Pbe5KeyGenerator();
    }
}
