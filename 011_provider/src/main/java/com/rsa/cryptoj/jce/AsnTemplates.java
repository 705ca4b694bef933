package com.rsa.cryptoj.jce;

/** Ready-made types (the tree lacks this class; written from its callers). */
final class AsnTemplates {

    static final UniversalType ANY = UniversalType.INSTANCE;

    private AsnTemplates() {
    }
}
