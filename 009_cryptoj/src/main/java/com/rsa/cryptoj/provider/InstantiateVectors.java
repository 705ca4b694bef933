package com.rsa.cryptoj.provider;

/**
 * Known answers of the HMAC-DRBG's instantiation (SelfTests reads them). Each case is the
 * instantiation parameters of EcDrbgGenerator.process (strength,
 * personalization length and bytes), run with the fixed entropy of entropy mode 1, and the key
 * and value it must leave; the answers were computed by NIST SP 800-90A HMAC_DRBG as BouncyCastle
 * implements it (HMacSP800DRBG).
 */
final class InstantiateVectors {

    static final class Case {
        final int[] entropy;
        final boolean expectFailure;
        final byte[] expectedKey;
        final byte[] expectedValue;

        Case(int[] entropy, boolean expectFailure, String key, String value) {
            this.entropy = entropy;
            this.expectFailure = expectFailure;
            this.expectedKey = key == null ? null : ByteUtil.fromHexString(key);
            this.expectedValue = value == null ? null : ByteUtil.fromHexString(value);
        }
    }

    static final Case[] CASES = {
        new Case(new int[] { 128, 0 }, false,
                "13c2d1cf2bcfb25b3fe1c61ff4cf359e1bf28974", "c8d901e5449de3d73e6bd1c79a06cf1e321f1a26"),
        new Case(new int[] { 256, 2, 0x41, 0x42 }, false,
                "d03cd85168ff12724684e51a6bd02f4f805931688ffb3f8508212a1ec5964541",
                "2d5927b34bf57449444540b27a9dbc0feef4a5e2dfc83f7d2e8fc46abb42df20"),
        new Case(new int[] { 192, 0 }, false,
                "b5fe04d3bb97b5c35bf1168cdac98eab65763d2a3de2db63c1a82d72",
                "be9d04b1b5fb6e6416fc321362a61de86e53639eb40fd65559a1d1e2"),
        // a strength above 256, and a personalization shorter than its length, are refused
        new Case(new int[] { 512, 0 }, true, null, null),
        new Case(new int[] { 128, 2, 0x41 }, true, null, null),
    };

    /**
     * The EC-DRBG's (SelfTest reads them): instantiated with SHA-256 and the fixed entropy of
     * entropy mode 1, the key (its state s) each must leave, computed by NIST SP 800-90
     * Dual_EC_DRBG as BouncyCastle implements it (DualECSP800DRBG).
     */
    static final Case[] VECTORS = {
        new Case(new int[] { 128, 0, 0 }, false,
                "f10a85975cb41f86ce32d9da5f3150a2e8263b0460f5970f4706bffcace372d2", null),
        new Case(new int[] { 192, 1, 2, 0x41, 0x42 }, false,
                "61db4c3ee67fa771360d064fe94a73b9cc187bdb79a51cbcbc8289a2042ee24f992aa05a2699d2e00025af6e32d4d208", null),
        // a strength above 256, a field type outside 0 to 2, a personalization shorter than its length
        new Case(new int[] { 512, 0, 0 }, true, null, null),
        new Case(new int[] { 128, 3, 0 }, true, null, null),
        new Case(new int[] { 128, 0, 2, 0x41 }, true, null, null),
    };

    private InstantiateVectors() {
    }
}
