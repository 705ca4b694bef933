package com.rsa.cryptoj.provider;

/**
 * The domain parameters object of DH, DSA and EC (the tree lacks it; written from its
 * implementation AbstractAlgorithmParameters2 and its callers), with the members its callers use
 * under the implementation's names; they name its other members per file.
 */
public interface ECParamSet {

    /** The parameters as their parts (for DH: prime, base, ...). */
    byte[][] getParts();

    /** The parameters as their parts in the named format. */
    byte[][] getParts(String format) throws KeyFormatException;

    /** The parameters' default encoding. */
    byte[] getEncoded() throws KeyFormatException;

    /** Sets the parameters from their parts in the named format. */
    void setEncoded(String format, byte[][] values) throws CryptoException, KeyFormatException;

    /** Generates new parameters. */
    void generate() throws ProviderException2;

    void reset();
}
