/*
 * Base for keys that carry no algorithm parameters. setParameters accepts only null or an empty
 * array, and getParameters always returns a fresh empty array. setOption and release do nothing,
 * and the object class is fixed at GENERIC.
 */
package com.rsa.cryptoj.registry;

abstract class AbstractNativeKey 
        extends CryptoObject 
        implements KeyWrapper {

    static final String CLEAR_LABEL         = "Clear";

    static final String NOT_IMPLEMENTED_MSG = "Not yet implemented.";
    static final String INCORRECT_KEY_TYPE_MSG = "Incorrect key type.";
    static final String INVALID_KEY_TYPE_MSG = "Invalid key type.";

    static final String CANNOT_WRAP_MSG     = "Cannot wrap key.";
    static final String CANNOT_UNWRAP_MSG   = "Cannot unwrap key.";

    static final String NO_PARAMS_MSG       = "Expected no algorithm parameters.";

    AbstractNativeKey() {
    }

    public void setParameters(int[] params)
            throws ParameterException {
        // Null and zero-length arrays both pass, while any non-empty array, such as {5}, throws
        // ParameterException.
        if (params != null && params.length != 0) {
            throw new ParameterException(NO_PARAMS_MSG);
        }
    }

    public int[] getParameters() {
        return new int[] {};
    }

    public void setOption(int b) {
    }

    public ObjectClass getObjectClass() {
        return ObjectClass.GENERIC;
    }

    public String getAlgorithmName() {
        return getAlgorithm().getName();
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException cnse) {
            // clone() declares no checked exception, so a CloneNotSupportedException is rethrown
            // wrapped in InternalFailure, with the cause kept.
            throw new InternalFailure("Object.clone() unexpectedly threw " +
                    "CloneNotSupportedException.", cnse);
        }
    }

    public void release() {
    }
}
