package com.rsa.cryptoj.provider;

/**
 * Base class that passes most of its work on to a KeyExchangeEngine.
 * In addition, it declares getAlgorithmSpec() and getCode().
 */
public abstract class KeyPairBase extends MacCore implements KeyExchange
{
    /**
     * Set by each subclass constructor. Every method here dereferences it, so it must be non-null
     * before any call.
     */
    KeyExchangeEngine engine;

    /**
     * Set the context.
     * @param context The new context.
     */
    @Override
    public void setContext(final FipsContext context)
    {
        this.context = context;

        // The engine receives the same context this object just stored, so the two never differ.
        engine.setContext(this.context);
    }

    /**
     * Set the key factory, if one is given.
     */
    public void setKeyFactory(final KeyFactoryBase keyFactory)
    {
        // A null factory is ignored, and the engine keeps the factory it already has.
        if (keyFactory != null)
        {
            engine.setKeyFactory(keyFactory);
        }
    }

    /**
     * Get the algorithm spec.
     * @return The algorithm spec.
     */
    public abstract AlgorithmBase getAlgorithmSpec();

    /**
     * Get the algorithm name.
     * @return The algorithm name.
     */
    public String getAlgorithmName()
    {
        // The name comes from the subclass's algorithm spec, not from getName().
        return getAlgorithmSpec().getName();
    }

    /**
     * Get the block type.
     * @return the block type.
     */
    @Override
    public ImplementationType getBlockType()
    {
        // Reads the implementation type straight from the engine's core, so core must be set.
        return engine.core.getCurve();
    }

    /**
     * Gets the output length.
     * @return The output length.
     */
    public int getOutputLength()
    {
        return engine.getSecretLength();
    }

    /**
     * Get the output size.
     * @return The output size.
     */
    public int getOutputSize() throws CryptoException3
    {
        return engine.getOutputSize();
    }

    /**
     * Gets the maximum output length.
     * @return The maximum output length.
     */
    public int getMaxOutputLength()
    {
        return engine.getMaxOutputLength();
    }

    /**
     * Gets the key code.
     * @return The key code.
     */
    public abstract long getCapabilities();

    /**
     * Checks the encoded key against the given type.
     * @param encoded The encoded key.
     * @param type The type.
     * @return The engine's result.
     */
    public boolean checkEncoded(final byte[] encoded, final int type) throws KeyFormatException
    {
        return engine.setEncodedParams(encoded, type);
    }

    /**
     * Gets the encoded key.
     * @return The encoded key.
     */
    public byte[] getEncoded() throws KeyFormatException
    {
        return engine.getEncodedParams();
    }

    /**
     * Sets the parameters, if given.
     * @param params the ValueBuffer with the parameters.
     */
    public void setParameters(final ValueBuffer params)
    {
        // Null parameters are ignored, unlike setParameterSet, which passes null on to the engine.
        if (params != null)
        {
            engine.setParameters(params);
        }
    }

    /**
     * Set the parameter set.
     * @param paramSet The paramSet.
     */
    public void setParameterSet(final ECParamSet paramSet) throws SecurityParamException
    {
        engine.setParams(paramSet);
    }

    /**
     * Set the public key.
     * @param publicKey The new public key.
     */
    public void setPublicKey(final PublicKeyParams publicKey)
    {
        engine.initPublic(publicKey);
    }

    /**
     * Set the private key.
     * @param privateKey The new private key.
     */
    public void setPrivateKey(final CipherMarker privateKey)
    {
        engine.initPrivate(privateKey);
    }

    /**
     * Get the encoded parts.
     * @return An array of encoded byte arrays.
     */
    public byte[][] getEncodedParts()
    {
        return engine.getEcPoints();
    }

    /**
     * Passes a range of bytes to the engine.
     * @param input The input.
     * @param offset The offset.
     * @param length The length.
     */
    public void initRange(final byte[] input, final int offset, final int length) throws SecurityParamException
    {
        engine.setPublicPoint(input, offset, length);
    }

    /**
     * Load a public key.
     */
    public void loadPublic(final PublicKeyParams fixedKey) throws CryptoException3
    {
        engine.loadPublicKey(fixedKey);
    }

    /**
     * Update message data.
     * @param input The input byte array.
     * @param offset The offset within the input byte array.
     * @param length The number of bytes to read.
     */
    public void updateData(final byte[] input, final int offset, final int length)
    {
        engine.updateData(input, offset, length);
    }

    /**
     * Load a private key.
     * @param fixedKey The private key.
     */
    public void loadPrivate(final CipherMarker fixedKey) throws CryptoException3
    {
        engine.loadPrivateKey(fixedKey);
    }

    /**
     * Finish the generation.
     */
    public void finishGeneration() throws SecurityParamException, ProviderException2
    {
        engine.generateKeys();
    }

    /**
     * Write the process component to a byte array.
     * @param result The output byte array.
     * @param offset The offset.
     * @return The engine's result.
     */
    public int writeTo(final byte[] result, final int offset)
    {
        return engine.generateSecret(result, offset);
    }

    /**
     * Read the process component from a byte array.
     * @param input The input byte array.
     * @param offset The offset.
     * @return The engine's result.
     */
    public int readFrom(final byte[] input, final int offset)
    {
        return engine.readFrom(input, offset);
    }

    public byte[] getEncodedSeed()
    {
        return engine.getSharedSecret();
    }

    protected ValueBuffer getParams()
    {
        // Returns the engine's own params field, so a caller who changes it changes the engine's
        // state.
        return engine.randomSource;
    }

    public int writeKey(final byte[] output, final int outputOffset)
    {
        return engine.generateSecretWithNewKey(output, outputOffset);
    }

    @Override
    public Object clone()
    {
        final KeyPairBase that;

        try
        {
            that = (KeyPairBase) super.clone();
        }
        catch (final CloneNotSupportedException ex)
        {
            // Reached only if a superclass refuses cloning. It is rethrown unchecked so that
            // clone() declares no exception.
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", ex);
        }

        // The copy gets its own engine from engine.clone() instead of sharing this one's.
        that.engine = (KeyExchangeEngine) this.engine.clone();

        return that;
    }

    @Override
    public void reset()
    {
        // Only the engine is reset. The stored context stays as it was set.
        engine.destroy();
    }
}
