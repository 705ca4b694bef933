package com.rsa.jsafe.provider.ec;

import java.security.spec.AlgorithmParameterSpec;

/**
 * EC domain parameters given by a curve name (written from its callers).
 */
public class ECGenParameterSpec implements AlgorithmParameterSpec {

    private final String name;

    public ECGenParameterSpec(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
