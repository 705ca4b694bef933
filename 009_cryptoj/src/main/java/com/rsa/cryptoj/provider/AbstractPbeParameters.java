package com.rsa.cryptoj.provider;

/**
 * <p>
 * Base implementation of PBE algorithm parameters. Keeps an optional copy of
 * the encoded parameter bytes and DER encodes the full transformation.
 * </p>
 * 
 */
public abstract class AbstractPbeParameters
    extends MacCore
    implements PbeEngine2 {

    /**
     * Shared message texts for the iteration count, IV and parameter count checks.
     */
    static final String ITERATION_COUNT_ERROR = "Iteration count must " //$NON-NLS-1$
                                                + "be greater than 0."; //$NON-NLS-1$
    static final String IV_ERROR = "Could not set the IV."; //$NON-NLS-1$
    static final String TWO_PARAMS_ERROR = "Incorrect number of "  //$NON-NLS-1$
                                            + "parameters: expected " //$NON-NLS-1$
                                            + "one or two."; //$NON-NLS-1$
    static final String ONE_PARAM_ERROR = "Incorrect number of " //$NON-NLS-1$
                                          + "parameters: " //$NON-NLS-1$
                                          + "expected one."; //$NON-NLS-1$

    /**
     * Raw copy of the encoded parameters. It is null until setEncoded is called, and getEncoded
     * then returns null.
     */
    byte[] iv;

    /**
     * Gets the version number of the parameters.
     * 
     * 
     * @return The version number.
     */
    public long getVersion() {
        return 1;
    }

    public String getName() {
        return getAlgorithmId().getName();
    }

    public String getAlgorithm() {
        return getName();
    }

    public ImplementationType getType() {
        return ImplementationType.JAVA;
    }

    public byte[] encodeParameters(CipherEngine7 digest,
                                   SecretKeyParameters type,
                                   BlockCipherEngine encoding,
                                   SecureRandomSource random)
        throws KeyFormatException {
        // The parameter contents may be null.
        byte[] encodedRepresentation = getParameterContents();

        // Null parameter contents are encoded with length 0, so no length read is made on a null
        // array.
        int encodedLength = 0;
        if (encodedRepresentation != null) {
            encodedLength = encodedRepresentation.length;
        }

        // The name has five slash-separated fields: "PBE", the digest name, the tag name, the
        // direction name and the algorithm name.
        String transformation = "PBE/" + digest.getName() + "/" //$NON-NLS-1$ //$NON-NLS-2$
                                + type.getName() + "/" + encoding.getAlgorithmId().getName() + "/" //$NON-NLS-1$ //$NON-NLS-2$
                                + getAlgorithm();

        try {
            return DerEncoder.encodeAlgorithmId(transformation,
                                        10,
                                        encodedRepresentation,
                                        0,
                                        encodedLength);
        }
        catch (BerException berExc) {
            // BerException is wrapped, so callers only have to handle KeyFormatException.
            throw new KeyFormatException("Could not DER encode given " //$NON-NLS-1$
                                         + "transformation.", berExc); //$NON-NLS-1$
        }
    }

    /** The DER of the parameters (salt, count). */
    abstract byte[] getParameterContents() throws KeyFormatException;

    public void setSalt(byte[] encodedParams, int off, int len) {
        // Keeps its own copy of len bytes starting at off. Later changes to the caller's array
        // have no effect here.
        iv = new byte[len];
        System.arraycopy(encodedParams, off, iv, 0, len);
    }

    public byte[] getSalt() {
        if (iv == null) {
            return null;
        }

        // return copy
        byte[] encodedIv = new byte[iv.length];
        System.arraycopy(iv, 0, encodedIv, 0, iv.length);
        return encodedIv;
    }

    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException cnsExc) {
            // CloneNotSupportedException is rethrown unchecked, with the cause kept.
            throw new DataException("Object.clone() unexpectedly threw "
                                    + "CloneNotSupportedException.",
                                    cnsExc);
        }
    }

    /**
     * Reset the state of the parameters. Nothing to do here.
     */
    public void reset() {
    }
}
