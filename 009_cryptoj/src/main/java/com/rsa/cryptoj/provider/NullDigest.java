package com.rsa.cryptoj.provider;

/**
 * An implementation of a dummy digest (&quot;No Digest&quot;), essentially a
 * No-Op digest.
 * 
 */
class NullDigest extends DigestBase
{
	/**
	 * Simple constructor.
	 */
	NullDigest()
	{
		super();
	}

	/**
	 * Returns the algorithm id of the digest
	 * 
	 * @return {@link CurveId#NO_DIGEST
	 *         CurveId.NO_DIGEST}
	 */
	public AlgorithmBase getAlgorithmId()
	{
		return CurveId.NO_DIGEST;
	}

	/** No digest, so no DigestInfo header: the data stands for itself. */
	protected byte[] getDigestInfoPrefix()
	{
		return new byte[0];
	}

	/** {@inheritDoc} */
    public String getName()
	{
		return "NoDigest";
	}

	/** {@inheritDoc} */
	public long getMaxInputLength()
	{
		// Callers that respect this limit can pass at most one byte.
		return 1L;
	} 

	/** {@inheritDoc} */
	public void processBlock(byte[] block, int state)
	{
	}

	/** {@inheritDoc} */
	public byte[] getState() {
		// There is no state, so callers must cope with null here.
		return null;
	}

	/** {@inheritDoc} */
	public int getKeyLength()
	{
		return 0;
	}

	/** {@inheritDoc} */
	public int getBlockSize()
	{
		return 0;
	}

	/** {@inheritDoc} */
	public int getOutputSize()
	{
		return 0;
	}

	/** {@inheritDoc} */
	public int getTagLength()
	{
		return 0;
	}

	/** {@inheritDoc} */
	public void reset()
	{
	}

	/** {@inheritDoc} */
	public void update(byte[] input, int inOff, int inLen)
	{
	}

	/** {@inheritDoc} */
	public int doFinal(byte[] output, int outOff)
	{
		// Writes no bytes to output, so the result is always zero length.
		return 0;
	}

	/** {@inheritDoc} */
	public int processBlock(byte[] output, int outOff, byte[] scratch, int type)
	{
		return 0;
	}

	/**
	 * Cleans up internal state.
	 */
	public void clearSensitiveData()
	{
		super.clearSensitiveData();
	}	

}
