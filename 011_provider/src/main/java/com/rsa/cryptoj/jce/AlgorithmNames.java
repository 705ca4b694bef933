package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;

/**
 * The library's names of the secret-key algorithms a JSAFE_SecretKey takes, for AesSecretKey.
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

    /**
     * The identifier table's name of a password-based encryption from its parts (AlgNameParser's, a
     * leading "PBE" left out): "SHA1AndRC2_40".
     */
    static String toName(String[] names) {
        int first = names[0].equals("PBE") ? 1 : 0;
        return names[first] + "And" + names[first + 1] + (names.length > first + 2 ? "_" + names[first + 2] : "");
    }

    /** As toName(names); key bits the name gives go into the parameters as "keyBitsSpecified". */
    static String toName(String[] names, AlgInputParams params) {
        int first = names[0].equals("PBE") ? 1 : 0;
        if (names.length > first + 2) {
            params.set(PbeAlgParams.KEY_BITS_SPECIFIED_PARAM, Integer.valueOf(names[first + 2]));
        }
        return toName(names);
    }

    /** The JCA name of the digest a library name ("SHA256", "SHA1", "MD5") names: "SHA-256". */
    static String toTransformation(String algorithm) {
        return algorithm.toUpperCase().replaceFirst("^SHA(\\d)", "SHA-$1");
    }
}
