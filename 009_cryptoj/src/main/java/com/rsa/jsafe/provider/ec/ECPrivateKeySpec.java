package com.rsa.jsafe.provider.ec;

import java.math.BigInteger;
import java.security.spec.KeySpec;

/**
 * An EC private key: the value S and its domain parameters.
 */
public class ECPrivateKeySpec implements KeySpec {

    private final BigInteger s;
    private final ECParameterSpec params;

    public ECPrivateKeySpec(BigInteger s, ECParameterSpec params) {
        this.s = s;
        this.params = params;
    }

    public BigInteger getS() {
        return s;
    }

    public ECParameterSpec getParams() {
        return params;
    }
}
