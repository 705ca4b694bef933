package com.rsa.cryptoj.provider;

/**
 * An abstract class representing an padding scheme.
 */
public abstract class PadScheme extends AlgorithmBase
{
    /**
     * Specifies no padding.
     */
    public static final PadScheme NO_PAD = new NoPadType("NoPad");
    /**
     * Specifies PKCS block type 02 padding.
     */
    public static final PadScheme PKCS1_BLOCK02 = new Pkcs1Block02PadType("PKCS1Block02Pad");

    /**
     * Specifies PKCS SSL-style padding.
     */
    public static final PadScheme PKCS1_SSL = new Pkcs1SslPadType("PKCS1BlockSSLPad");

    /**
     * Specifies OAEP padding.
     */
    public static final PadScheme OAEP = new OaepPadType("PKCS1V2OAEPPad");
    /**
     * Specifies X9 .31 padding.
     */
    public static final PadScheme X931 = new X931PadType("X931Pad");


    /**
     * Package-private, so schemes are only defined in this package. The constants above are the
     * shared instances, created at class initialization.
     */
    PadScheme(String name)
    {
        super(name);
    }

    /**
     * Returns the factory of this scheme's padder.
     */
    abstract BlockOpsFactory createPadder();
}
