package com.rsa.cryptoj.jce;

import com.rsa.crypto.EntropySource;

import java.security.SecureRandom;

/**
 * Holds the source of random bits used by the provider.
 */
public final class RandomSource
{
    private static EntropySource entropySource;
    private static SecureRandom random;

    static {
        // Runs once at class load, before any setRandom call.
        entropySource = EntropyProviders.createDefault();
        random = new EntropySecureRandom(entropySource);
    }
    
    private RandomSource() { }

    /**
     * Gets the <code>SecureRandom</code> instance that has been set for use
     * by the provider.
     *
     * @return the <code>SecureRandom</code> instance.
     */
    public static synchronized SecureRandom getRandom()
    {
        return random;
    }
    
    /**
     * Sets the source of random bits and updates the entropy source of the
     * Java module. A <code>null</code> argument is ignored.
     *
     * @param random source of random bits.
     * @param stateful passed on to the entropy source built from
     *            <code>random</code>.
     */
    public static synchronized void setRandom(SecureRandom random,
                                              boolean stateful)
    {
        // A null argument keeps the current random and entropy source.
        if (random == null) {
            return;
        }
        // Both fields change under the class lock, so getRandom never returns a random that
        // disagrees with the entropy source given to the Java module.
        RandomSource.random = random;
        entropySource = new SecureRandomEntropySource(random, stateful);
        // Set this on all individual modules:
        ModuleLoader.getJavaModule().setEntropySource(entropySource);
    }

}
