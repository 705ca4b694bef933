/*
 * Named padding schemes, each constant backed by a concrete entry subclass. Each subclass
 * implements newPadder to build the Mode2 padder for that scheme.
 */
package com.rsa.cryptoj.provider;

public abstract class PadScheme2 extends AlgorithmBase {

    public static final PadScheme2 NO_PAD = new
        CbcModeEntry("NoPad");

    public static final PadScheme2 PKCS1_BLOCK01_PAD = new
        Pkcs1ModeEntry("PKCS1Block01Pad");

    public static final PadScheme2 PKCS1_V2_PSS = new
        PssModeEntry("PKCS1V2PSS");

    public static final PadScheme2 X931_PAD = new
        ModeEntry("X931Pad");

    PadScheme2 (String s) {
        super(s);
    }

    /**
     * Each call is expected to return a Mode2 padder for this scheme.
     */
    abstract Mode2 newPadder();

}
