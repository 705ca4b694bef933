package com.rsa.cryptoj.provider;

/**
 * The domain parameters object of DH, DSA and EC (implemented by AbstractAlgorithmParameters2),
 * with the members its callers use under the implementation's names; they name its other members
 * per file.
 */
public interface ECParamSet extends Copyable {

    /** The parameters as their parts (for DH: prime, base, ...). */
    byte[][] getParts();

    /** The parameters as their parts in the named format. */
    byte[][] getParts(String format) throws KeyFormatException;

    /** The parameters' default encoding. */
    byte[] getEncoded() throws KeyFormatException;

    /** Sets the parameters from their parts in the named format. */
    void setEncoded(String format, byte[][] values) throws CryptoException, KeyFormatException;

    /** The DSA domain parameters' parts; the counter goes into varparams[0]. */
    byte[][] getParts(int[] varparams);

    /** Sets the DSA domain parameters from their parts and the counter in varparams[0]. */
    void setEncoded(byte[][] values, int[] varparams) throws CryptoException;

    /** Prepares generation: the sizes in params, random numbers from source. */
    void initParams(int[] params, ValueBuffer source) throws SecurityParamException;

    /** Generates new parameters. */
    void generate() throws ProviderException2;

    void reset();

    /** The key algorithm of these parameters (DSA, DH or EC). */
    KeyAlgorithm getInfo();
}
