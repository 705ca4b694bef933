package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * The base of the variants that create {@link PbeEngine2} objects.
 * 
 */
public abstract class Variant implements Serializable {


    /**
    * The default variant.
    */
    // The variants' factories are the library's Variant subclasses (KeyGeneratorVariant for PKCS #5
    // v1.5, the default; Pbkdf1Variant, VariantTwoSpec's) and GammaVariant for PBKDF2;
    // the others' engines (DerReader) are absent, and their slots make PKCS #5 v1.5's.
    static final Variant DEFAULT = new KeyGeneratorVariant();

    static final Variant BETA = new Pbkdf1Variant();

    static final Variant GAMMA = new GammaVariant();

    static final Variant DELTA = DEFAULT;

    static final Variant EPSILON = DEFAULT;

    static final Variant ZETA = DEFAULT;

    static final Variant ETA = DEFAULT;
    /**
     * The variant through which types are resolved.
     */
    private static Variant current = DEFAULT;

    /**
     * Resolves the variant for the given type through {@link #current}.
     * @param type the type to resolve
     * @return The resolved variant.
     */
	public static Variant select(VariantBase type) {
        // Uses the shared static current, which setCurrent can swap at any time; access is not
        // synchronized.
        return current.resolve(type);
    }

    /**
     *  Set the value of {@link #current}.
     *  @param type the variant to use
     * */
    public static void setCurrent(Variant type) {
        // No null check: after setCurrent(null), select throws NullPointerException.
        current = type;
    }

    /**
     * Restores the default variant as {@link #current}.
     */
    public static void resetCurrent() {
        current = DEFAULT;
    }

    /**
     * Creates a reader and initializes it with the given context.
     * @param ctx 	An FipsContext
     * @return A new initialized reader.
     */
    public final PbeEngine2 createReader(FipsContext ctx) {
        PbeEngine2 env = newReader();
        // Initialization happens here, so createReader never hands out a reader that is not bound
        // to ctx.
        env.setContext(ctx);
        return env;
    }
    /**
     * @return A new uninitialized reader.
     */
    abstract PbeEngine2 newReader();

    /**
     * Returns the variant for the given type.
     * @param type the type to resolve, or null for the default variant
     * @return The resolved variant.
     */
    public Variant resolve(VariantBase type) {
        // A null type falls back to DEFAULT, whichever variant resolve is called on.
        if (type == null) {
            return DEFAULT;
        }
        else {

            return type.getVariant();
        }
    }
}
