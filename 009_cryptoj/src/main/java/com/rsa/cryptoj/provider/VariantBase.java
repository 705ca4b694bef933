package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

/**
 * A password-based key derivation by name (its subclasses name the Variant that makes its engine).
 * Bound by the engines' own ids: VariantOneSpec PKCS #5 v1.5 (Pbe5KeyGenerator,
 * the PBE ciphers' DEFAULT), VariantTwoSpec PBE (Pbkdf1Engine), VariantThreeSpec PBKDF2 (Pbkdf2KeyDerivation).
 */
public abstract class VariantBase extends AlgorithmBase {
    private static final Map registry = new HashMap();

    public static final VariantBase PKCS5 = new VariantOneSpec("PKCS5");
    public static final VariantBase DEFAULT = PKCS5;
    public static final VariantBase DEFAULT_VARIANT = PKCS5;
    public static final VariantBase PBE = new VariantTwoSpec("PBE");
    public static final VariantBase PBKDF2 = new VariantThreeSpec("PBKDF2");
    public static final VariantBase PBKDF2_ID = PBKDF2;
    /** PKCS #12's (RFC 7292 appendix B), PkcsPbeEngine. */
    public static final VariantBase PKCS12 = new VariantBase("PKCS12") {
        Variant getVariant() {
            return new Variant() {
                PbeEngine2 newReader() {
                    return new PkcsPbeEngine();
                }
            };
        }
    };
    public static final VariantBase PKCS12_ID = PKCS12;

    VariantBase(String name) {
        super(name);
        registry.put(name, this);
    }

    static VariantBase forName(String name) {
        return (VariantBase) registry.get(name);
    }

    abstract Variant getVariant();
}
