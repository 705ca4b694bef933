package com.rsa.jsafe.provider;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

import com.rsa.cryptoj.provider.EngineFactory;

/**
 * A SecureRandom of the library that can run its generator's self-test (the DRBG self-tests ask
 * for one by algorithm name, as SecureRandom.getInstance does, and call selfTest()).
 */
public class SecureRandomEx extends SecureRandom {

    private static final long serialVersionUID = 1L;

    private SecureRandomEx(SecureRandomSpi spi, Provider provider) {
        super(spi, provider);
    }

    /** The generator of the first provider that serves the algorithm, as a SecureRandomEx. */
    public static SecureRandom getInstance(String algorithm) throws NoSuchAlgorithmException {
        Provider provider = SecureRandom.getInstance(algorithm).getProvider();
        Provider.Service service = provider.getService("SecureRandom", algorithm);
        if (service == null) {
            throw new NoSuchAlgorithmException(algorithm + " SecureRandom not available");
        }
        return new SecureRandomEx((SecureRandomSpi) service.newInstance(null), provider);
    }

    /**
     * Runs the generator's self-test.
     *
     * @throws SecurityException if it fails
     */
    public void selfTest() {
        EngineFactory.selfTest(this);
    }
}
