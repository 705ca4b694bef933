package com.rsa.cryptoj.provider;

/**
 * Known answers of the EC-DRBG's generation (SelfTest reads them). Each case starts from the state
 * SelfTest sets (the key 01 AA AA ..., SHA-256, fixed
 * entropy) at each security level of SecurityLevelTable (P-256, P-384, P-521), with an additional input or none, and gives
 * the key and output it must leave; the answers were computed by NIST SP 800-90 Dual_EC_DRBG as
 * BouncyCastle implements it (DualECSP800DRBG, its points P and Q). SEED instantiates the generator
 * whose PARAM_SETS, requests setIntData must refuse, are tried.
 */
final class TestVectors {

    static final class Case {
        final ParamSet paramSet;
        final boolean predictionResistance;
        final byte[] additionalInput;
        final byte[] expectedKey;
        final byte[] expectedOutput;

        Case(ParamSet paramSet, String additionalInput, String key, String output) {
            this.paramSet = paramSet;
            this.predictionResistance = false;
            this.additionalInput = ByteUtil.fromHexString(additionalInput);
            this.expectedKey = ByteUtil.fromHexString(key);
            this.expectedOutput = ByteUtil.fromHexString(output);
        }
    }

    static final Case[] GENERATE_VECTORS = {
        new Case(SecurityLevelTable.LEVELS[0], "",
                "097266e540aecd2344e5ebdce7ad7697758817239541b6508c08fd6903304ab2",
                "f590c8f30cd53a60f12fbbfa31c08d37b1e8ccbc039526d817ff7fe04da2894c58390f31a41fc0c6"),
        new Case(SecurityLevelTable.LEVELS[1], "41424344",
                "ee91c518c85a5e6b20cf0e5c5411ef70cb3c967dca98908fd5839e8e802bb81898cb4ba1d5bd1302cd724f5516e0eca4",
                "820e9d6a1634ac370c722f32a4747a4f69150a4e155e2f47bb2ac022529b0f7e705868578d3266b0"),
        new Case(SecurityLevelTable.LEVELS[2], "0102",
                "0128843bd3226f26602930feae78aec95bd0d086d6c334d8baec3ed51ae9f95f1133add9b1700731dc2c98"
                + "9f11da3e708ac08124ca1ef4cdf5ec71a4d55e1d894fbc",
                "128ee298af8315c573ce82ac5cc276313867a346b1a1e51dd366725ab16e1373fa19c75c0554c7d32a96ba"
                + "b662b6e23b67a895da015a41753d974d83c8506892377957e1e1ef"),
    };

    /** Strength 128, no prediction resistance, no personalization. */
    static final int[] SEED = { 128, 0, 0 };

    /**
     * A strength above the instantiated one, a strength of zero, an unknown prediction resistance
     * request, an additional input shorter than its length.
     */
    static final int[][] PARAM_SETS = {
        { 192, 0, 0 },
        { 0, 0, 0 },
        { 128, 3, 0 },
        { 128, 0, 2, 0x41 },
    };

    private TestVectors() {
    }
}
