/*
 * A DigestSignatureEngine fixed to SHA-224; the no-arg constructor uses
 * DefaultRandom.defaultContext().
 */
package com.rsa.cryptoj.provider;

public class DefaultSignatureEngine3 extends DigestSignatureEngine {
    public DefaultSignatureEngine3() {
        this(DefaultRandom.defaultContext());
    }

    public DefaultSignatureEngine3(FipsContext context) {
        super(CurveId.SHA224, context);
    }
}
