package com.rsa.jsafe.provider;

import java.security.spec.AlgorithmParameterSpec;

/**
 * RSA-PSS parameters: a salt length, or the salt itself.
 */
public class PSSParameterSpec implements AlgorithmParameterSpec, Cloneable {

    private final byte[] salt;
    private final int saltLength;

    public PSSParameterSpec(int saltLength) {
        this.salt = null;
        this.saltLength = saltLength;
    }

    public PSSParameterSpec(byte[] salt) {
        this.salt = salt.clone();
        this.saltLength = salt.length;
    }

    /** The salt, or null when only its length was given. */
    public byte[] getSalt() {
        return salt == null ? null : salt.clone();
    }

    public int getSaltLength() {
        return saltLength;
    }

    /** A copy (AbstractRsaPssParameters.clone gives its copy one). */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
