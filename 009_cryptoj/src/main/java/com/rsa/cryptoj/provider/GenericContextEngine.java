/*
 * An AbstractKeyAgreementSetup bound to SHA-384, in the given or default context.
 */
package com.rsa.cryptoj.provider;

public class GenericContextEngine extends AbstractKeyAgreementSetup {
    public GenericContextEngine() {
        this(DefaultRandom.getDefault());
    }

    public GenericContextEngine(FipsContext context) {
        super(CurveId.SHA384, context);
    }
}
