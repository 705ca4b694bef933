package com.rsa.cryptoj.provider;

/**
 * Digest factory bound to the SHA512 algorithm.
 */
public class VerifierBase extends KeyAgreementBase2 {
    /** Creates an instance with the default context. */
    public VerifierBase() {
        // Delegates to the context constructor, so both constructors bind SHA512 and differ only
        // in the context.
        this(DefaultRandom.getDefault());
    }
    /**
     * Creates an instance with the provided context.
     * @param context the context.
     */
    public VerifierBase(FipsContext context) {
        super(CurveId.SHA512, context);
    }
}
