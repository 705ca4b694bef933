package com.rsa.cryptoj.provider;

/** PBKDF2's variant (Variant.GAMMA): Pbkdf2KeyDerivation. */
final class GammaVariant extends Variant {
    PbeEngine2 newReader() {
        return new Pbkdf2KeyDerivation();
    }
}
