package com.rsa.cryptoj.keyfactory;

/** Algorithm name matching (the tree lacks this class; written from its callers). */
final class AlgorithmMatcher {

    private AlgorithmMatcher() {
    }

    /** Whether name is of the family: it starts with the family's name, in any case. */
    static boolean matches(String name, String family) {
        return name != null && name.regionMatches(true, 0, family, 0, family.length());
    }
}
