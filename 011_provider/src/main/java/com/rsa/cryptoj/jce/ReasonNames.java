/*
 * Maps each CRL reason code to its name, for lookup by number; Map.ofEntries makes the map
 * unmodifiable.
 */
package com.rsa.cryptoj.jce;

import java.util.Map;

/** The names of the CRL reason codes of RFC 5280, 5.3.1. */
final class ReasonNames {

    /**
     * Code 7 has no entry, so get(7), like any unlisted code, returns null.
     */
    static final Map<Integer, String> reasonNames = Map.ofEntries(Map.entry(0, "unspecified"),
            Map.entry(1, "keyCompromise"), Map.entry(2, "cACompromise"), Map.entry(3, "affiliationChanged"),
            Map.entry(4, "superseded"), Map.entry(5, "cessationOfOperation"), Map.entry(6, "certificateHold"),
            Map.entry(8, "removeFromCRL"), Map.entry(9, "privilegeWithdrawn"), Map.entry(10, "aACompromise"));

    private ReasonNames() {
    }
}
