package com.rsa.cryptoj.provider;

/**
 * Known answers of the HMAC-DRBG's generation (SelfTests reads them). Each case starts from
 * key 0, value 1 (SelfTests.createTestEngine), optionally reseeds first with the fixed entropy of
 * entropy mode 1, takes the additional input, and generates one block; the answers were computed
 * by NIST SP 800-90A HMAC_DRBG as BouncyCastle implements it. BASE_PARAMS are instantiation
 * parameters the DRBG takes, INVALID_PARAMS request parameters (strength, request code,
 * additional input length and bytes) it must refuse.
 */
final class DrbgTestVectors {

    static final class Case {
        final int securityStrength;
        final boolean reseedRequired;
        final byte[] additionalInput;
        final byte[] expectedKey;
        final byte[] expectedValue;
        final byte[] expectedOutput;

        Case(int securityStrength, boolean reseedRequired, String additionalInput, String key,
                String value, String output) {
            this.securityStrength = securityStrength;
            this.reseedRequired = reseedRequired;
            this.additionalInput = ByteUtil.fromHexString(additionalInput);
            this.expectedKey = ByteUtil.fromHexString(key);
            this.expectedValue = ByteUtil.fromHexString(value);
            this.expectedOutput = ByteUtil.fromHexString(output);
        }
    }

    static final Case[] CASES = {
        new Case(128, false, "", "5f3f59aa14cc96390c35f3c07eaed0a608580e12",
                "2b0a2ba0555339deb350964f03969fd06b851e03", "29330feeae6171ec120df6b12a0b9888a6f437df"),
        new Case(256, false, "6164646974696f6e616c",
                "5fc9cf256b5d9c4d3eab42ec439448bc393ff817bd032895ad8037af1fec597e",
                "312296e0abc5ce911b3ca2a574492804e1ab21aebb2492f055215f11bbb6890d",
                "82491c4a0f213e2559a406197e03374e108ee7045f0287ab8993c20abd30150d"),
        new Case(192, true, "010203", "cc19ff8afe33d0909362c9385afe6e1fdab34bf94dd1fa006aea5949",
                "8ee5e5c3d11b16f27cca75493649ad64d044dbdb769966064f76ada1",
                "6c362cda6ed77f95f5d201122d9a7a8665ec64e4d8c0ea9ec5fb1fab"),
    };

    static final int[] BASE_PARAMS = { 128, 0 };

    static final int[][] INVALID_PARAMS = {
        { 256, 0, 0 },      // stronger than the instantiation
        { 0, 0, 0 },        // no strength
        { 128, 3, 0 },      // no such request code
        { 128, 0, 2, 1 },   // additional input shorter than its length
        { 128, 0 },         // too few parameters
    };

    private DrbgTestVectors() {
    }
}
