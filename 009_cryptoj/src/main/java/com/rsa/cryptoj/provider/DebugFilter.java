package com.rsa.cryptoj.provider;

/**
 * Which self-test cases are filtered out, to try the toolkit's reaction to a failing self-test
 * (the tree lacks this class; written from GuardHelper, which counts a filtered case as failed).
 * The setting is SecurityConfig's kat.fail property: the name of the algorithm whose cases are
 * filtered, or the name and the case number as NAME:N.
 */
final class DebugFilter {

    private DebugFilter() {
    }

    static boolean isEnabled(AlgorithmId algorithm, int caseNumber) {
        String fail = SecurityConfig.getKatFail();
        return fail != null && algorithm != null
                && (fail.equals(algorithm.getName()) || fail.equals(algorithm.getName() + ":" + caseNumber));
    }
}
