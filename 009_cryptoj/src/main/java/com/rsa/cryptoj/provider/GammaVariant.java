package com.rsa.cryptoj.provider;

/** PBKDF2's variant (Variant.GAMMA; the tree lacks this class): the tree's Pbkdf2KeyDerivation. */
final class GammaVariant extends Variant {
    PbeEngine2 newReader() {
        return new Pbkdf2KeyDerivation();
    }
}
