package com.rsa.cryptoj.jce;

/**
 * The library's names of the secret-key algorithms a JSAFE_SecretKey takes (the tree lacks this class;
 * written from its caller, AesSecretKey).
 */
final class AlgorithmNames {

    private static final String[] SECRET_KEY_NAMES = {"AES", "AES128", "AES192", "AES256", "XTS-AES",
        "XTS-AES128", "XTS-AES256"};

    private AlgorithmNames() {
    }

    /** The library's name of the algorithm, matched ignoring case; null if unknown. */
    static String canonicalName(String algorithm) {
        for (String name : SECRET_KEY_NAMES) {
            if (name.equalsIgnoreCase(algorithm)) {
                return name;
            }
        }
        return null;
    }
}
