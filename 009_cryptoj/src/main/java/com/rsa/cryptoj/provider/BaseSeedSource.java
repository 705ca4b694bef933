package com.rsa.cryptoj.provider;

/**
 * Random source factory.
 */
public class BaseSeedSource extends RandomSpiBase {
    /**
     * Constructs a factory instance against the default context.
     */
    public BaseSeedSource() {
        // Delegates so both constructors bind SHA1_RANDOM and differ only in the context.
        this(DefaultRandom.getDefault());
    }

    /**
     * Real constructor.
     * @param context the context of this factory.
     */
    public BaseSeedSource(FipsContext context) {
        super(RandomAlgorithm.SHA1_RANDOM, context);
    }
}
