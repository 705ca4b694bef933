/*
 * Holds the two 256-byte RC2 lookup tables as hex text. Each string is turned into a byte array
 * once, when the class is initialized. Both constants go through fromHex, so their bytes are
 * exactly the listed digits in order.
 */
package com.rsa.cryptoj.provider;

/**
 * RC2's tables (the data are RFC 2268's, in hex): SBOX is PITABLE, the
 * key expansion's permutation of 0..255 built from the digits of pi (section 2); PI_TABLE is the
 * RC2 parameter version of each effective key length below 256 bits (section 6).
 */
final class RC2Tables {

    private RC2Tables() {
    }

    /**
     * Sixteen rows of 32 hex digits give 256 bytes, one entry for each value a byte index can
     * take.
     */
    static final byte[] SBOX = fromHex(""
        + "d978f9c419ddb5ed28e9fd794aa0d89d"
        + "c67e37832b76538e624c6488448bfba2"
        + "179a59f587b34f1361456d8d09817d32"
        + "bd8f40eb86b77b0bf09521225c6b4e82"
        + "54d66593ce60b21c7356c014a78cf1dc"
        + "1275ca1f3bbee4d1423dd430a33cb626"
        + "6fbf0eda4669075727f21d9bbc944303"
        + "f811c7f690ef3ee706c3d52fc8661ed7"
        + "08e8eade8052eef784aa72ac354d6a2a"
        + "961ad2715a1549744b9fd05e0418a4ec"
        + "c2e0416e0f51cbcc2491af50a1f47039"
        + "997c3a8523b8b47afc02365b25559731"
        + "2d5dfa98e38a92ae05df2910676cbac9"
        + "d300e6cfe19ea82c6316013f58e289a9"
        + "0d38341bab33ffb0bb480c5fb9b1cd2e"
        + "c5f3db47e5a59c770aa62068fe7fc1ad");

    /**
     * Same layout as SBOX: 256 bytes, indexed by a value from 0 to 255.
     */
    static final byte[] PI_TABLE = fromHex(""
        + "bd56eaf2a2f1ac2ab093d19c1b33fdd0"
        + "3004b6dc7ddf324bf7cb459b31bb215a"
        + "419fe1d94a4d9edaa0682cc3275f8036"
        + "3eeefb951afecea834a913f0a63fd80c"
        + "7824af2352c16717f56690e7e807b860"
        + "48e61e53f392a4728c08156e860084fa"
        + "f47f8a4219f6dbcd148d5012ba3c064e"
        + "ecb33511a1888e2b9499b77174d3e4bf"
        + "3ade960ebc0aed77fc376b03798962c6"
        + "d7c0d27c6a8b22a35b055d0275d561e3"
        + "188f5551ad1f0b5e85e5c25763ca3d6c"
        + "b4c5cc70b291590d4720c84f58e001e2"
        + "1638c46f3b0f6546be7e2d7b82f940b5"
        + "1d73f8eb26c787972554b128aa989da5"
        + "646d7ad4108144ef49d6ae2edd765c2f"
        + "a71cc909699a83cf2939b9e94cff43ab");

    private static byte[] fromHex(String hex) {
        byte[] table = new byte[hex.length() / 2];
        for (int i = 0; i < table.length; i++) {
            // Each pair of hex digits, high digit first, becomes one byte. parseInt gives 0 to
            // 255, and the cast keeps the low eight bits, so entries above 127 are stored as
            // negative bytes and read back as 0 to 255 only after masking with 0xff. An odd-length
            // string would drop its last digit, because the length is halved with truncation.
            table[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return table;
    }
}
