package com.rsa.cryptoj.provider;

/**
 * The base of the padding schemes (its subclasses NoPadding and BlockUnpadder): the scheme's name,
 * an approval in every mode, no algorithm parameters.
 */
abstract class AbstractAlgorithmSpec implements Cloneable {
    public abstract AlgorithmBase getAlgorithmSpec();

    public String getName() {
        return getAlgorithmSpec().getName();
    }

    public long getCapabilities() {
        return 1L;
    }

    public void process(int[] params) throws SecurityParamException {
        if (params != null && params.length != 0) {
            throw new SecurityParamException("Expected no algorithm parameters.");
        }
    }

    public int[] getParameters() {
        return new int[0];
    }

    public void reset() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }
}
