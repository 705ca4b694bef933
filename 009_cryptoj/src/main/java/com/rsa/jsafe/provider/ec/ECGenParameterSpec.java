package com.rsa.jsafe.provider.ec;

import java.security.spec.AlgorithmParameterSpec;

/**
 * EC domain parameters given by a curve name.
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
