package com.rsa.cryptoj.provider;

public class Rc2Cipher extends PbeCipherEngine
{
    public Rc2Cipher()
    {
        // The no-arg form uses the default context, and the algorithm name is "RC2".
        this(DefaultRandom.getDefault());
    }

    public Rc2Cipher(FipsContext ctx)
    {
        // CurveId.RC2 in the file: the digest of PBEWithSHA1AndRC2 (PbeWithSha1AndRc2KeyFactory's keys).
        super("RC2", AlgorithmId3.RC2, CurveId.SHA1, VariantBase.DEFAULT, ctx);
    }
}
