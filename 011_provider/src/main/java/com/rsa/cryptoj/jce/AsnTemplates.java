/*
 * Shared ASN.1 type constants; ANY is the single UniversalType instance itself.
 */
package com.rsa.cryptoj.jce;

/** Ready-made types. */
final class AsnTemplates {

    static final UniversalType ANY = UniversalType.INSTANCE;

    private AsnTemplates() {
    }
}
