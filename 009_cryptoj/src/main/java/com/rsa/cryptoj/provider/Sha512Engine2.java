package com.rsa.cryptoj.provider;

public class Sha512Engine2 extends
        PBKDF2KeyFactory2
{
    /** Creates an instance using the SHA-512 digest and the
     * default FipsContext.
     * */
    public Sha512Engine2()
    {
        // Takes the default context from DefaultRandom at construction time.
        this(DefaultRandom.getDefault());
    }

    /** Creates an instance using the SHA-512 digest and the specified
     * FipsContext.
     * */
    public Sha512Engine2(FipsContext f)
    {
        super(CurveId.SHA512, f);
    }
}
