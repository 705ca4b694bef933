/*
 * Adapts a CipherEngine7 to the DigestEngine interface and guards it with a state machine.
 * Construction and reset() leave it READY, reset4() moves it to INITIALIZED, update() to UPDATED
 * and finish() to FINISHED. update and finish run only in INITIALIZED or UPDATED, so reset4() must
 * come first and again after every finish. The digest and block sizes are read from the engine
 * once, at construction.
 */
package com.rsa.cryptoj.provider;

final class EngineStateWrapper
	implements DigestEngine
{
	private static final int STATE_READY = 1;
	private static final int STATE_INITIALIZED = 2;
	private static final int STATE_UPDATED = 3;
	private static final int STATE_FINISHED = 4;

	/**
	 * The internal named interface engine.
	 */
	private CipherEngine7 engine;
	/**
	 * The ammount of data to be returned from after a finish everytime.
	 */
	private int outputLength;
	/**
	 * The size of the Block to munch into.
	 */
	private int blockSize;
	/**
	 * The current state of the Object.
	 */
	private int state;

	private static final String NOT_INITIALIZED_MSG = "Object not initialized.";

	EngineStateWrapper(CipherEngine7 value)
	{
		engine = value;
		// getKeyLength supplies the digest size and getTagLength the block size, and later changes
		// to the engine do not update them.
		outputLength = engine.getKeyLength();
		blockSize = engine.getTagLength();
		state = STATE_READY;
	}

	public void setKey(byte[] inputArray, int offSet)
	{
		engine.setRawKey(inputArray, offSet);
	}

	public byte[] getKey()
	{
		byte[] buffer = engine.getRawKey();
		return buffer;
	}

	public String getName()
	{
		String buffer = engine.getName();
		return buffer;
	}

	public int getDigestSize()
	{
		return outputLength;
	}

	public int getBlockSize()
	{
		return blockSize;
	}

	public Object clone()
	{
		try
		{
			EngineStateWrapper cloner = (EngineStateWrapper) super.clone();
			// The clone takes the engine returned by IntArrays.cloneOf rather than sharing this
			// wrapper's reference.
			cloner.engine = (CipherEngine7) IntArrays.cloneOf(engine);
			return cloner;
		}
		catch (CloneNotSupportedException e)
		{
			throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
		}
	}

	public void reset4()
	{
		engine.reset7();
		state = STATE_INITIALIZED;
	}

	public void update(byte[] partIn, int offset, int partInLen)
						throws ProviderException2
	{
		if (partIn == null)
			throw new ProviderException2("partIn is Null");
		if (offset < 0)
			throw new ProviderException2("offset is below zero");
		if (partInLen < 0)
			throw new ProviderException2("partInLen is below zero");
		if (offset + partInLen > partIn.length)
			throw new ProviderException2("offset + partInLen is greater than the length of partIn");
		// A zero-length update returns here, before the state check, so it neither throws when
		// uninitialised nor moves the state to UPDATED.
		if (partInLen <= 0)
			return;

		switch (state)
		{
		default:
			throw new ProviderException2("Object not initialized.");
		case STATE_INITIALIZED:
		case STATE_UPDATED:
			engine.update(partIn, offset, partInLen);
			state = STATE_UPDATED;
		}
	}

	public int finish(byte[] output, int offset)
							throws ProviderException2
	{
		if (output == null)
			throw new ProviderException2("output array is null");
		// An offset equal to output.length passes this check, and whether there is room for the
		// digest is left to engine.doFinal.
		if (output.length < offset)
			throw new ProviderException2("offset exceeds length of output array");
		if (offset < 0)
			throw new ProviderException2("offset is below zero");


		switch (state)
		{
		default:
			throw new ProviderException2("Object not initialized.");
		case STATE_INITIALIZED:
		case STATE_UPDATED:
			int returning = engine.doFinal(output, offset);
			state = STATE_FINISHED;
			return returning;
		}
	}

	public byte[] digest() throws ProviderException2
	{
		// This throws just as finish does when reset4() has not been called.
		byte[] returnedBytes = new byte[getDigestSize()];
		finish(returnedBytes, 0);
		return returnedBytes;
	}

	public int writeOutput(byte[] output, int offset, byte[] extra, int extra2)
	{
		return engine.processBlock(output, offset, extra, extra2);
	}

	public void reset()
	{
		// reset() wipes the engine, while reset4() only calls reset7 on it.
		ArrayWiper.wipe(engine);
		state = STATE_READY;
	}

	public ImplementationType getParameterSpec()
	{
		return engine.getAlgorithm();
	}
}
