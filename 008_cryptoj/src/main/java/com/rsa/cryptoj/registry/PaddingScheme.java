/*
 * Padding schemes that register themselves by name in a shared map when constructed, so lookup can
 * find NO_PAD, PKCS5 and ISO10126.
 */
package com.rsa.cryptoj.registry;

import java.util.HashMap;
import java.util.Map;

public abstract class PaddingScheme extends NamedObject {
    /**
     * Must stay above the constants, which register in their constructors; a map initialized later
     * would still be null at that point.
     */
    private static final Map registry = new HashMap();

    public static final PaddingScheme NO_PAD = new NoPadding("NoPad");

    public static final PaddingScheme PKCS5 = new Pkcs5Padding("PKCS5Padding");

    public static final PaddingScheme ISO10126 = new Iso10126Padding("ISO10126Padding");

    PaddingScheme(String name) {
        super(name);

        // A duplicate name replaces the earlier entry, and lookup returns null for an unknown
        // name.
        registry.put(name, this);
    }

    static PaddingScheme lookup(String name) {
        return (PaddingScheme)registry.get(name);
    }

    abstract Padder createPadder();
}
