package com.rsa.cryptoj.jce;

import java.util.Collections;
import java.util.List;

/**
 * The module kinds a provider hands its SPI classes: by default (CipherMode.DEFAULT) the Java module
 * alone, as no native module ships.
 */
public final class CipherMode {

    public static final List<AlgorithmEntry> DEFAULT = Collections.singletonList(AlgorithmEntry.JAVA);

    /** The module list of a standard (non-FIPS, non-native) operation: the same Java module. */
    public static final List<AlgorithmEntry> STANDARD = DEFAULT;

    private CipherMode() {
    }
}
