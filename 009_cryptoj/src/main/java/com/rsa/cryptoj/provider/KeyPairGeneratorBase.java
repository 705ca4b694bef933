/*
 * Adapts a JCA KeyPairGenerator onto a provider KeyPairEngine. The constructor builds the engine
 * for the algorithm and sets state to STATE_INITIALIZED. Either initialize method picks a random
 * source, asks the subclass for parameters and indices, initializes the engine and moves state to
 * STATE_GENERATING. If still in STATE_INITIALIZED, generateKeyPair first runs initializeDefault
 * (key size 1024), then drives the engine through prepare and complete and wraps the raw keys as
 * JCA keys. Once clearKeyGenerator has nulled the engine, both initialize methods return early and
 * generateKeyPair returns null.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;
import com.rsa.jsafe.provider.JsafeJCE;

import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public abstract class KeyPairGeneratorBase extends KeyPairGenerator
implements Serializable {

    protected KeyPairEngine keyGenerator;
    protected FipsContext provider;
    private Algorithms keyGenAlgorithm;

    /**
     * Holds STATE_INITIALIZED until an engine init succeeds, then STATE_GENERATING;
     * generateKeyPair reads it to decide whether default initialization is needed.
     */
    protected int state;
    protected ValueBuffer random;
    /**
     * True when random wraps a caller's SecureRandom, false when random was created here;
     * clearKeyGenerator wipes random only when this is false.
     */
    boolean defaultRandom = true;

    protected static final int STATE_INITIALIZED = 1;
    protected static final int STATE_GENERATING = 2;

    private static final String PARAM_SPEC_ERROR_MSG =
        "Unknown algorithm parameter spec.";

    static final String UNKNOWN_PARAM_MSG =
        "Unknown parameter spec.";

    public KeyPairGeneratorBase(Algorithms algorithm, FipsContext this_provider) {
        super(algorithm.getName());
        // Throw an exception if the jar file has been tampered with.
        JsafeJCE.ensureSelfIntegrity(true);
        state = STATE_INITIALIZED;
        keyGenAlgorithm = algorithm;
        provider = this_provider;
        keyGenerator = KeyPairFactory.
                getFactory(algorithm, ImplementationType.JAVA)
            .createInitialized(provider);
    }


    public String getAlgorithm() {
        return keyGenAlgorithm.getName();
    }

    /**
     * Subclasses get either a spec with keysize -1 or a null spec with a real key size. The
     * SecureRandom they receive is the caller's, possibly null, not the wrapped ValueBuffer.
     */
    protected abstract ECParamSet generateParams
        (AlgorithmParameterSpec spec,
         int keysize,
         SecureRandom random)
        throws InvalidAlgorithmParameterException;

    /**
     * Called with the same spec or key size pattern as generateParams, and the result goes to the
     * engine alongside it.
     */
    protected abstract int[] createParamIndices (AlgorithmParameterSpec spec,
                                          int keysize)
      throws InvalidAlgorithmParameterException;

    /**
     * Initializes this generator for the given key size.
     * @param keysize is the decided size of the key for this session
     */
    public void initialize(int keysize, SecureRandom randomSrc) {
        if (keyGenerator == null) {
            return;
        }

        // A null source gets a fresh FIPS186 general random built from the provider; a non-null
        // source is wrapped instead.
        if (randomSrc == null) {
            random =
                EngineFactory.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM,
                                  ImplementationType.JAVA).create(provider);
          defaultRandom = false;
        } else {
          random = EngineFactory.wrapRandom(randomSrc, provider);
          defaultRandom = true;
        }

        // An unsupported key size or an engine failure throws InvalidParameterException, as
        // KeyPairGenerator.initialize(int, SecureRandom) specifies, and the state is left as it was.
        try {
            ECParamSet params =
                generateParams(null, keysize, randomSrc);
            int [] indices = createParamIndices
                (null, keysize);

            keyGenerator.init(params, indices, random, null);
            // The state advances only when the engine init returns normally, so a failed call
            // leaves a generator in STATE_INITIALIZED.
            state = STATE_GENERATING;
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidParameterException(e.getMessage());
        } catch (CryptoRuntimeException e) {
            throw new InvalidParameterException(e.getMessage());
        }
    }


    /**
     * This method initializes this KeyPairGenerator with the source of
     * randomness and the algorithm-specific parameter set.
     */
    public void initialize(AlgorithmParameterSpec spec, SecureRandom randomSrc)
        throws InvalidAlgorithmParameterException {

        // An EmptySpec releases the key generator instead of
        // throwing an exception.
        if (spec instanceof EmptySpec) {
            clearKeyGenerator();
            return;
        }

        if (keyGenerator == null) {
            return;
        }

        if (randomSrc == null) {
            random =
                EngineFactory.getInstance(RandomAlgorithm.FIPS186_GENERAL_RANDOM,
                                  ImplementationType.JAVA).create(provider);
            defaultRandom = false;
        } else {
            random =
                EngineFactory.wrapRandom(randomSrc, provider);
            defaultRandom = true;
        }

        try {
            ECParamSet params =
                generateParams(spec, -1, randomSrc);
            // The spec path passes -1 as the key size, so subclasses must take the size from the
            // spec.
            int [] indices = createParamIndices(spec, -1);
            keyGenerator.init(params, indices, random, null);
            // Once the engine has been initialized with the parameter set, it is wiped here.
            ArrayWiper.wipe(params);
            state = STATE_GENERATING;
        } catch (CryptoRuntimeException alg) {
            // Engine failures become an InvalidAlgorithmParameterException with a fixed message.
            // An InvalidAlgorithmParameterException thrown by a subclass propagates unchanged.
            throw
                new InvalidAlgorithmParameterException
                (PARAM_SPEC_ERROR_MSG);
        }
    }

    public KeyPair generateKeyPair() {
        if (keyGenerator == null) {
            return null;
        }

        KeyPair returnValue;
        byte [] foo = null;
        byte [] foo1 = null;

        try {
            // A generator that was never initialized falls back to key size 1024 with CryptoJ's
            // default random. An InvalidParameterException from that path is not caught here.
            if (state == STATE_INITIALIZED) {
                initializeDefault(CryptoJ.getDefaultRandom());
            }

            // prepare produces the pair before the keys are read; the EC point is normalized
            // before complete runs.
            keyGenerator.prepare();
            PublicKeyParams crypKey = keyGenerator.getPublicKey();
            CipherMarker crypPrivKey = keyGenerator.getPrivateKey();

            if (crypKey instanceof EcPublicKey) {
                // Normalize the EC public key point.
                ((EcPublicKey)crypKey).normalizePoint();
            }
            keyGenerator.complete();

            // Factories chosen by each raw key's type turn the engine keys into JCA public and
            // private key objects.
            AbstractEncodedPublicKey publicKey =
                AlgorithmFactory2.getInstance((KeyType) crypKey.getKeyType()).
                 create(crypKey);
            PrivateKeyBase privKey = AsymmetricFactory.
                getFactory(
		    (KeyType2) crypPrivKey.getKeyType()).
                createKey(crypPrivKey);

            returnValue = new KeyPair
                (publicKey, privKey);
        }  catch (CryptoRuntimeException e) {
            // Any CryptoRuntimeException during generation or wrapping yields a null KeyPair
            // instead of an exception.
            returnValue = null;
        }

        return returnValue;
    }


    /**
     * Default initialization uses a key size of 1024.
     */
    protected void initializeDefault(SecureRandom source) {
        this.initialize(1024, source);
    }

    void clearKeyGenerator() {
        if (keyGenerator != null) {
            // The engine is released before the reference is dropped, so its resources are freed
            // even though later calls return early.
            keyGenerator.release();
        }

        keyGenerator = null;

        // Only erase the random object if it was created here.
        if (defaultRandom == false) {
            // A wrapped caller-owned source is left intact; only a random built by initialize is
            // wiped.
            ArrayWiper.wipe(random);
        }
    }
}
