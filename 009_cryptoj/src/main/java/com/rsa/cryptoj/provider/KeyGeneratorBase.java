package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Super class for key generators
 */
public abstract class KeyGeneratorBase extends KeyGeneratorSpi {

	/** engine parameters */
	protected BigNumber keyParams;

    /** source of random values */
    protected ValueBuffer generator;

    private int defaultKeySize;

    protected FipsContext provider;

    /** Flag for initialization status */
    protected boolean initialized;

    /**
     * The integrity self-check and the FIPS check on keyParams run at construction, before any
     * init.
     */
    protected KeyGeneratorBase(
            BigNumber keyParams,
            int defaultKeySize,
            FipsContext provider) {
        JsafeJCE.ensureSelfIntegrity(true);
        this.keyParams = keyParams;
        this.defaultKeySize = defaultKeySize;
        this.provider = provider;

        FipsAlgorithmChecker.enforceFips(keyParams, this.provider);
    }
	
	/**
	 * Initializes this key generator.
	 * source of randomness
	 */
	protected void engineInit(SecureRandom secureRandom) {
        // A key size of -1 selects defaultKeySize.
        initWith(-1, secureRandom);
	}

	/**
	 * Initializes this key generator with key size.
     * 
	 * key size to use
	 */
	protected void engineInit(int keySize, SecureRandom sr)
			throws InvalidParameterException
    {
        initWith(keySize, sr);
    }

    /**
     * A null SecureRandom falls back to a FIPS186 general random built from the provider context.
     */
    private void initWith(int keySize, SecureRandom sr)
            throws InvalidParameterException {
        int[] sizes = new int[1];

        if (keySize == -1) {
            sizes[0] = defaultKeySize;
        } else {
            sizes[0] = keySize;
        }

        if(sr == null) {
            generator = EngineFactory.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA).create(provider);
        }  else {
            generator = EngineFactory.wrapRandom(sr, provider);
        }

        try {
            keyParams.setWordsRandom(sizes, generator);
        } catch (CryptoRuntimeException cre) {
            throw new InvalidParameterException(cre.getMessage());
        }
        // Set only after keyParams have been filled without error.
        this.initialized = true;
    }

	
	/**
	 * Initializes this key generator with an algorithm parameter spec and a
	 * source of randomness.
	 * 
	 * the parameter specification for this key
	 * @param sr
	 *            source of randomness
	 */
	protected void engineInit(AlgorithmParameterSpec params, SecureRandom sr)
			throws InvalidAlgorithmParameterException {
		// EmptySpec clears and drops the key data; any other spec is rejected.
		if (params instanceof EmptySpec)
			release();
		else
			throw new InvalidAlgorithmParameterException(
					"Initialization with AlgorithmParameterSpec" + 
					" is inappropriate for this key generator."); 
	}
	
	/**
	 * Generates a secret key
	 * 
	 * @return generated secret key
	 */
	protected SecretKey engineGenerateKey() {
        // Without an explicit init, the default key size and default random are used.
        if (!initialized) {
            engineInit((SecureRandom) null);
        }
        try {
            BigNumber cloned = (BigNumber) keyParams.clone();
            // The word reversal is applied to the clone, not to keyParams.
            cloned.reverseWords();
            return new SecretKeyImpl(cloned);
        } catch (CryptoRuntimeException cre) {
            throw new Error("Caught invalid parameter exception.");
        }
    }

	/** Clear the key data */
    void release() {
		// Key material is cleared before the reference is dropped; a null keyParams is skipped.
		if (keyParams != null)
			keyParams.clearValue();
		keyParams = null;
	}
}
