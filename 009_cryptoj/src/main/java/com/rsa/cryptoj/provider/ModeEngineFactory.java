package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 *  Factory that produces {@link BlockCipherEngine} objects based on the
 *  type of {@link CipherModeType} it is paired with.
 */
public abstract class ModeEngineFactory implements Serializable {
    /**
     * The initial current factory, and what the base resolve returns for a null mode.
     */
    static final ModeEngineFactory NULL_OF_FACTORY = new NullDirectionFactory();

    static final ModeEngineFactory QN_OF_FACTORY = new ForwardDirectionFactory();

    static final ModeEngineFactory SU_OF_FACTORY = new ReverseDirectionFactory();

    static final ModeEngineFactory PROVIDER_ENGINE_A = new ProviderEngineA();

    static final ModeEngineFactory PROVIDER_ENGINE_B = new ProviderEngineB();

    static final ModeEngineFactory PROVIDER_ENGINE_C = new ProviderEngineC();

    static final ModeEngineFactory PROVIDER_ENGINE_D = new ProviderEngineD();

    static final ModeEngineFactory PROVIDER_ENGINE_E = new ProviderEngineE();

    /**
     * The ModeEngineFactory through which modes are resolved.
     */
    private static ModeEngineFactory current = NULL_OF_FACTORY;

    /**
     * Resolves the factory for the given mode through the current factory.
     * @param mode the mode of operation
     * @return The factory for the mode.
     */
    public static ModeEngineFactory select(CipherModeType mode) {
        // Uses the shared static current, which setCurrent can swap at any time; access is not
        // synchronized.
        return current.resolve(mode);
    }


    /**
     * Resolves the factory for the named mode through the current factory.
     * @param mode the name of the mode of operation
     * @return The factory for the mode.
     */
    public static ModeEngineFactory selectByName(String mode) {
        // Uses the same current factory as select.
        return current.resolve(CipherModeType.forName(mode));
    }

    /**
     * Sets the ModeEngineFactory through which modes are resolved.
     * @param mef the factory to use
     */
    public static void setCurrent(ModeEngineFactory mef) {
        // No null check: after setCurrent(null), select and selectByName throw
        // NullPointerException.
        current = mef;
    }

    /**
     * Restores the default factory as the current one.
     */
    public static void resetCurrent() {
        current = NULL_OF_FACTORY;
    }

    /**
     * Creates and initializes a new BlockCipherEngine object for this factory.
     * @param ctx The FipsContext to be used.
     * @return A new BlockCipherEngine initialized for this context.
     */
    public final BlockCipherEngine createDirection(FipsContext ctx) {
        // Initialization happens here, so callers of createDirection always get a BlockCipherEngine
        // already bound to ctx.
        BlockCipherEngine dir = newDirection();
        if (dir != null) {
            dir.setContext(ctx);
        }
        return dir;
    }

    /**
     * Creates a new un-initialized BlockCipherEngine object for this factory.
     * @return A new un-initialized BlockCipherEngine.
     */
    abstract BlockCipherEngine newDirection();

    /**
     * Gets the factory for the given Cipher mode.
     * @param mode The Cipher mode, or null for the default factory.
     * @return The factory for the mode.
     */
    public ModeEngineFactory resolve(CipherModeType mode) {
        // A null mode falls back to NULL_OF_FACTORY instead of failing; subclasses may override
        // this lookup.
        if (mode == null) {
            return NULL_OF_FACTORY;
        } else {
            return mode.getType();
        }
    }
}
