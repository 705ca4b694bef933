/*
 * Cipher SPI for RC5 in CBC mode with PKCS5 padding that carries RC5 version, rounds and word size
 * alongside the IV. Callers' AlgorithmParameters are turned into an RC5ParameterSpec or
 * IvParameterSpec and handed to applyParameters. applyParameters stores the RC5 values, passes
 * them to the cipher engine and loads an IV outside ECB. engineGetParameters works in reverse,
 * wrapping the current values and IV in an AlgorithmParameters from the provider tied to
 * randomSource. The RC5 fields persist across initializations until another RC5ParameterSpec
 * replaces them.
 */
package com.rsa.cryptoj.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;

public class Rc5AlgorithmParameters extends CipherSpiBase {
    /**
     * Defaults until an RC5ParameterSpec supplies values: version 1, 12 rounds, 32-bit words.
     */
    private int version = 1;
    private int rounds = 12;
    private int wordSize = 32;
    private static final String BAD_PARAMS_MESSAGE = "Bad Algorithm Parameters.";
    /**
     * Class objects for the two spec types, looked up on first use by engineInit and shared by all
     * instances.
     */
    static Class rc5SpecClass;
    static Class ivSpecClass;

    public Rc5AlgorithmParameters() {
        this(DefaultRandom.getDefault());
    }

    public Rc5AlgorithmParameters(FipsContext providerContext) {
        super("RC5", AlgorithmId3.RC5, CipherModeType.CBC, CurveTypeBase.PKCS5_PADDING, providerContext);
    }

    /**
     * Returns null when no IV is set yet, when the provider lacks this algorithm, or when the spec
     * is rejected. Otherwise the current version, rounds and word size travel with the IV.
     */
    public AlgorithmParameters engineGetParameters() {
        try {
            Provider provider = ProviderFactory2.getProvider(this.randomSource);
            AlgorithmParameters parameters = AlgorithmParameters.getInstance(this.algorithmName, provider);
            byte[] iv = this.engineGetIV();
            if (iv == null) {
                return null;
            } else {
                parameters.init(new RC5ParameterSpec(this.version, this.rounds, this.wordSize, iv));
                return parameters;
            }
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (InvalidParameterSpecException e) {
            return null;
        }
    }

    /**
     * Picks the spec type from the parameters' algorithm name, compared case-insensitively. A name
     * equal to algorithmName gives an RC5ParameterSpec, IV gives an IvParameterSpec, null
     * parameters pass a null spec, and any other name throws.
     */
    public void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        try {
            if (params == null) {
                this.engineInit(opmode, key, (AlgorithmParameterSpec)null, random);
            } else if (params.getAlgorithm().equalsIgnoreCase(this.algorithmName)) {
                // Looked up once and kept in the static field for later calls.
                if (rc5SpecClass == null) {
                    rc5SpecClass = classForName("javax.crypto.spec.RC5ParameterSpec");
                }

                this.engineInit(opmode, key, (RC5ParameterSpec)params.getParameterSpec(rc5SpecClass), random);
            } else {
                if (!params.getAlgorithm().equalsIgnoreCase("IV")) {
                    throw new InvalidAlgorithmParameterException(new StringBuffer().append("Bad Algorithm Parameters, expecting RC2 or IV parameters but was ").append(params.getAlgorithm()).append(" instead.").toString());
                }

                if (ivSpecClass == null) {
                    ivSpecClass = classForName("javax.crypto.spec.IvParameterSpec");
                }

                this.engineInit(opmode, key, (IvParameterSpec)params.getParameterSpec(ivSpecClass), random);
            }

        } catch (InvalidParameterSpecException e) {
            throw new InvalidAlgorithmParameterException("Bad Algorithm Parameters.");
        }
    }

    /**
     * RC5 values are stored and pushed to the engine as key sizes before any IV is loaded.
     */
    protected void applyParameters(AlgorithmParameterSpec spec, ValueBuffer params) throws InvalidAlgorithmParameterException {
        try {
            if (spec != null && spec instanceof RC5ParameterSpec) {
                this.version = ((RC5ParameterSpec)spec).getVersion();
                this.rounds = ((RC5ParameterSpec)spec).getRounds();
                this.wordSize = ((RC5ParameterSpec)spec).getWordSize();
            }

            // The sizes array is {16, word size, rounds}. With the defaults that is {16, 32, 12};
            // a spec with 64-bit words and 16 rounds gives {16, 64, 16}.
            this.cipherEngine.setKeySizes(new int[]{16, this.wordSize, this.rounds});
            // In ECB no IV is loaded, so the spec contributes only its RC5 values.
            if (this.mode.getAlgorithmId() != CipherModeType.ECB) {
                if (spec != null) {
                    if (spec instanceof RC5ParameterSpec) {
                        byte[] rc5Iv = ((RC5ParameterSpec)spec).getIV();
                        // An RC5ParameterSpec without an IV is rejected outside ECB.
                        if (rc5Iv == null) {
                            throw new InvalidAlgorithmParameterException("IV needed.");
                        }

                        this.cipherEngine.updateBuffer(rc5Iv, 0, rc5Iv.length);
                    } else {
                        if (!(spec instanceof IvParameterSpec)) {
                            throw new InvalidAlgorithmParameterException(new StringBuffer().append("Bad Algorithm Parameters, expecting RC5ParameterSpec or IvParameterSpec but was ").append(spec.getClass().getName()).append(" instead.").toString());
                        }

                        byte[] iv = ((IvParameterSpec)spec).getIV();
                        this.cipherEngine.updateBuffer(iv, 0, iv.length);
                    }
                } else {
                    if (this.mode.getAlgorithmId() == CipherModeType.ECB) {
                        throw new InvalidAlgorithmParameterException("Bad Algorithm Parameters.");
                    }

                    // Without a spec, only operation modes 1 and 3 may continue; these values
                    // equal Cipher.ENCRYPT_MODE and Cipher.WRAP_MODE.
                    if (this.operationMode != 1 && this.operationMode != 3) {
                        throw new InvalidAlgorithmParameterException("Bad Algorithm Parameters.");
                    }

                    // The engine is handed params in place of a caller-supplied IV.
                    this.cipherEngine.setParameters(params);
                }
            }

        } catch (CryptoException e) {
            // A CryptoException while loading the IV is reported as an invalid IV; a
            // CryptoRuntimeException is reported as bad parameters.
            throw new InvalidAlgorithmParameterException("Bad parameters: invalid IV");
        } catch (CryptoRuntimeException e) {
            throw new InvalidAlgorithmParameterException("Bad Algorithm Parameters.");
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError carrying the same message, so callers handle
     * no checked exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
