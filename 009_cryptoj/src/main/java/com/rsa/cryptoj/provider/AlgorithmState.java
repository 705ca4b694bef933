package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * State of a JSAFE algorithm object.
 */
public interface AlgorithmState
    extends Serializable
{
    /**
     * Initializes the state object.
     */
    void initialize();

    /**
     * Gets the corresponding implementation type.
     * 
     * 
     * @return The corresponding type.
     */
    ImplementationType getType();

    /**
     * Gets a property of the state object.
     * 
     * 
     * @param attributeName
     *            The attribute of interest
     * @return A reference to the value
     */
    Object getAttribute(String attributeName);

    /**
     * Closes the state.
     */
    void close();

    /**
     * Sets the state key.
     * 
     * 
     * @param key
     *            The key to set
     */
    void setKey(PrecomputeCallback key);

    /**
     * Gets the state key.
     * 
     * 
     * @return The state key
     */
    PrecomputeCallback getKey();

    /**
     * Checks if the state key is a given key.
     * 
     * 
     * @param keyMaterial
     *            The key material to compare against
     * @return <code>true</code> if the keys match, <code>false</code> otherwise
     */
    boolean checkKey(PrecomputeCallback keyMaterial);
}
