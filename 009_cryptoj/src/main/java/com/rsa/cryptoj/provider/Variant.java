package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * The base of the variants that create {@link Asn1Reader} objects.
 * 
 */
public abstract class Variant implements Serializable {


    /**
    * The default variant.
    */
    static final Variant DEFAULT = new DefaultVariant();

    static final Variant BETA = new BetaVariant();

    static final Variant GAMMA = new GammaVariant();

    static final Variant DELTA = new DeltaVariant();

    static final Variant EPSILON = new EpsilonVariant();

    static final Variant ZETA = new ZetaVariant();

    static final Variant ETA = new EtaVariant();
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
    public final Asn1Reader createReader(FipsContext ctx) {
        Asn1Reader env = newReader();
        // Initialization happens here, so createReader never hands out a reader that is not bound
        // to ctx.
        EngineInit.init(env, ctx);
        return env;
    }
    /**
     * @return A new uninitialized reader.
     */
    abstract Asn1Reader newReader();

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
