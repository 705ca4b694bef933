/*
 * Thin factory that passes a BigNumber, and optionally a clone flag, straight to the matching
 * NumberParams constructor.
 */
package com.rsa.cryptoj.registry;

import java.io.Serializable;

public final class KeyParamsFactory implements Serializable {

    public NumberParams create(BigNumber n) {
        return new NumberParams(n);
    }

    public NumberParams create(BigNumber n, boolean clone) {
        return new NumberParams(n, clone);
    }

}
