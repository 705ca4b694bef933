package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Block cipher operation factory for selecting
 * padding technique.
 */
public abstract class BlockOpsFactory
    implements Serializable
{
    /**
     * The default factory.
     */
    static final BlockOpsFactory NULL_FACTORY = new NullEngineFactory5();

    static final BlockOpsFactory OV_FACTORY = new OvEngineFactory();

    static final BlockOpsFactory RL_FACTORY = new RlEngineFactory();

    static final BlockOpsFactory VP_FACTORY = new VpEngineFactory();

    static final BlockOpsFactory CG_FACTORY = new CgEngineFactory();

    static final BlockOpsFactory VM_FACTORY = new VmEngineFactory();

    /**
     * The factory currently in use.
     */
    private static BlockOpsFactory current = NULL_FACTORY;

    /**
     * Find a factory for an appropriate padding scheme.
     *
     * @param scheme the desired padding scheme
     * @return the factory
     */
    public static BlockOpsFactory forScheme(PadScheme scheme)
    {
        // Delegates to whichever factory is current; by default that is NULL_FACTORY.
        return current.selectFactory(scheme);
    }

    /**
     * Set the factory in use.
     *
     * @param factory the factory to use.
     */
    public static void setFactory(BlockOpsFactory factory)
    {
        // Replaces the factory for every caller of forScheme until resetFactory is called.
        current = factory;
    }

    /**
     * Reset the current factory to the default.
     */
    public static void resetFactory()
    {
        current = NULL_FACTORY;
    }

    /**
     * Build a new block cipher ops with optional padding.
     *
     * @param fipsContext a possible FIPS context
     * @return a new block engine
     */
    public final CipherBlockOps newBlockOps(FipsContext fipsContext)
    {
        // Every instance is passed through the FIPS check before it is returned.
        CipherBlockOps result = createOps();
        FipsAlgorithmChecker.enforceFips(result, fipsContext);
        return result;
    }

    /**
     * Make a new block cipher ops.
     *
     * @return a new block engine
     */
    abstract CipherBlockOps createOps();

    /**
     * Find a factory for an appropriate padding scheme.
     *
     * @param scheme the desired padding scheme
     * @return the factory
     */
    public BlockOpsFactory selectFactory(PadScheme scheme)
    {
        // A null scheme always yields the default factory; otherwise the scheme picks its own
        // padder factory.
        if (scheme == null){
            return NULL_FACTORY;
        }
        return scheme.createPadder();
    }
}
