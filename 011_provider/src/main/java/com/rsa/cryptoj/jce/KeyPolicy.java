/*
 * Holds rules in the order they are added. Each check method passes a key kind ("secret",
 * "public", "private" or "params") and the algorithm to every rule, stopping at the first refusal.
 * Adding and checking both lock the policy, so a rule cannot be added during a check.
 */
package com.rsa.cryptoj.jce;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules a ValidatingKeyBuilder checks before building a key. A key that any rule refuses raises
 * SecurityException.
 */
final class KeyPolicy {

    private final List<PolicyRule> rules = new ArrayList<PolicyRule>();

    synchronized void addRule(PolicyRule rule) {
        rules.add(rule);
    }

    void checkSecretKey(String algorithm) {
        check("secret", algorithm);
    }

    void checkPublicKey(String algorithm) {
        check("public", algorithm);
    }

    void checkPrivateKey(String algorithm) {
        check("private", algorithm);
    }

    void checkParams(String algorithm) {
        check("params", algorithm);
    }

    private synchronized void check(String kind, String algorithm) {
        for (PolicyRule rule : rules) {
            if (!rule.allows(kind, algorithm)) {
                throw new SecurityException("Key policy refuses " + kind + " key: " + algorithm);
            }
        }
    }
}
