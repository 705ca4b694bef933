package com.rsa.cryptoj.keyfactory;

/** Algorithm name matching. */
final class AlgorithmMatcher {

    private AlgorithmMatcher() {
    }

    /** Whether name is of the family: it starts with the family's name, in any case. */
    static boolean matches(String name, String family) {
        return name != null && name.regionMatches(true, 0, family, 0, family.length());
    }
}
