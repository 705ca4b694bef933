package com.rsa.cryptoj.provider;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits an algorithm name of the library's form DIGEST/ALGORITHM/PADDING ("SHA1/ECDSA/NoPad") into
 * its parts (its caller EcdsaEncodings passes form 1, a signature's name, and refuses a name of no
 * parts).
 */
final class NameUtil {

    private NameUtil() {
    }

    static String[] parse(String name, int form) {
        List<String> parts = new ArrayList<String>();
        for (String part : name.split("/")) {
            if (part.length() != 0)
                parts.add(part);
        }
        return parts.toArray(new String[0]);
    }
}
