package com.rsa.cryptoj.provider;

/**
 * Basic description of an algorithm and its key size.
 */
abstract class KatTestBase implements KeyDescriptor {
    
    /** The provider name. */
	protected static final String PROVIDER_NAME = "Java";

    /** A block of 20 zero bytes. */
    protected static final byte[] ZERO_BYTES = new byte[20];

    /**
     * Constructs the descriptor.
     * 
     * @param codec the algorithm to use.
     * @param keySize the key size to use.
     */
	public KatTestBase(AlgorithmId codec, int keySize) {
		// Neither argument is checked. A null codec only fails later, when getAlgorithmName is
		// called.
		this.codec = codec;
		this.keySize = keySize;
    }

	/** Returns the name of the algorithm. */
	public String getAlgorithmName() {
	    return getCodec().getName();
	}

	/** Returns the key size. */
	public int getKeySize() {
	    return keySize;
	}

	/** Returns the additional parameters. */
	public KeyParameters getParameters() {
	    // Returns the same instance on every call, so a caller's changes are seen by all later
	    // callers.
	    return parameters;
	}

	/**
	 * @return the algorithm.
	 */
	public AlgorithmId getCodec() {
		return codec;
	}

	/** The algorithm. */
	private AlgorithmId codec;
	
	/** The key size. */
	private int keySize;
	
    /** Additional parameters. */
    private KeyParameters parameters = new KeyParameters(false);
	
    /** A suffix for modes where padding is not used by the cipher. */
    protected static final String NO_PAD_SUFFIX = "/NoPad";

    /** Another suffix for modes where padding is not used by the cipher. */
    protected static final String NO_PADDING_SUFFIX = "/NoPadding";

}
