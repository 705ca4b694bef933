/*
 * Holds an algorithm's name, which is also its string form, and optional key details. The
 * two-argument constructor looks those up in KeyDescriptorRegistry by algorithm id; the other
 * leaves them null.
 */
package com.rsa.cryptoj.provider;

public abstract class AlgorithmBase {
    private String name;

    private KeyDescriptor keyInfo;

    protected AlgorithmBase(String poName) {
        this.name = poName;
        this.keyInfo = null;
    }

    protected AlgorithmBase(String poName, AlgorithmId poAlgId) {
        this.name = poName;
        this.keyInfo = KeyDescriptorRegistry.getInstance().lookup(poAlgId);
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        return this.getName();
    }

    public KeyDescriptor getKeyInfo() {
        return this.keyInfo;
    }
}
