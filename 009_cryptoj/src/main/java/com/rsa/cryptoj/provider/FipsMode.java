/*
 * Defines five fixed FIPS 140 mode constants, each pairing a name, an index from 0 to 4 and a
 * numeric code, and maps indexes and mode-name strings back to those constants. forIndex and
 * forName are the lookup routes, and both throw SecurityException for anything unknown. The SSL,
 * ECC and non-FIPS checks test the index only. Deserialization rebuilds the name plus "_MODE" so
 * that forName hands back the shared constant.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * This class defines our FIPS 140 modes which is primarily used by the engine details APIs
 * to declare how to verify the engine.
 */
public final class FipsMode implements Serializable {

    /** Message used when an unknown mode is requested. */
    private static final String INVALID_MODE_MESSAGE = "Invalid parameter, only FIPS140_MODE, NON_FIPS140_MODE, FIPS140_SSL_MODE, FIPS140_ECC_MODE or FIPS140_SSL_ECC_MODE allowed";

    /**
     * The checks compare whole index values, not bits, so SSL_ECC (4) is not SSL (2) ORed with ECC
     * (3).
     */
    public static final int FIPS140_INDEX        = 0; // 0b00000
    public static final int NON_FIPS140_INDEX    = 1; // 0b00001
    public static final int FIPS140_SSL_INDEX    = 2; // 0b00010
    public static final int FIPS140_ECC_INDEX    = 3; // 0b00011
    public static final int FIPS140_SSL_ECC_INDEX= 4; // 0b00100

    /**
     * Codes are only exposed through getCode; nothing in this class compares them.
     */
    public static final long FIPS140_CODE        = 1;
    public static final long NON_FIPS140_CODE    = 15;
    public static final long FIPS140_SSL_CODE    = 5;
    public static final long FIPS140_ECC_CODE    = 9;
    public static final long FIPS140_SSL_ECC_CODE= 13;

    public static final FipsMode FIPS140 = new FipsMode("FIPS140", FIPS140_INDEX, FIPS140_CODE);
    public static final FipsMode NON_FIPS140 = new FipsMode("NON_FIPS140", NON_FIPS140_INDEX, NON_FIPS140_CODE);
    public static final FipsMode FIPS140_SSL = new FipsMode("FIPS140_SSL", FIPS140_SSL_INDEX, FIPS140_SSL_CODE);
    public static final FipsMode FIPS140_ECC = new FipsMode("FIPS140_ECC", FIPS140_ECC_INDEX, FIPS140_ECC_CODE);
    public static final FipsMode FIPS140_SSL_ECC = new FipsMode("FIPS140_SSL_ECC", FIPS140_SSL_ECC_INDEX, FIPS140_SSL_ECC_CODE);

    private int index;
    private long code;
    private String name;

    private FipsMode(String name, int index, long code) {
        this.index = index;
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public long getCode() {
        return code;
    }

    public static FipsMode getDefault() {
        // Chooses between FIPS140 and NON_FIPS140 only; the SSL and ECC modes are never returned
        // here.
        return (FeatureFlags.isEnabled()) ? FIPS140 : NON_FIPS140;
    }

    public boolean isFipsMode() {
        // Every mode except NON_FIPS140 counts as FIPS, including the SSL and ECC variants.
        return !isNonFipsMode();
    }

    public boolean isSslMode() {
        return (index == FIPS140_SSL_INDEX) || (index == FIPS140_SSL_ECC_INDEX);
    }

    public boolean isEccMode() {
        return (index == FIPS140_ECC_INDEX) || (index == FIPS140_SSL_ECC_INDEX);
    }

    public boolean isNonFipsMode() {
        return (index == NON_FIPS140_INDEX);
    }

    public String toString() {
        return name;
    }

    public static FipsMode forIndex(int index) {
        switch (index) {
            case FIPS140_INDEX:
                return FIPS140;
            case NON_FIPS140_INDEX:
                return NON_FIPS140;
            case FIPS140_SSL_INDEX:
                return FIPS140_SSL;
            case FIPS140_ECC_INDEX:
                return FIPS140_ECC;
            case FIPS140_SSL_ECC_INDEX:
                return FIPS140_SSL_ECC;
            default:
                throw new SecurityException(INVALID_MODE_MESSAGE);
        }
    }

    /**
     * Accepts only the names with the _MODE suffix, matched case-sensitively, so a bare name
     * returned by getName, such as "FIPS140", is rejected.
     */
    public static FipsMode forName(String name) {
        if (name == null)
        {
            throw new SecurityException(INVALID_MODE_MESSAGE);
        } else if (name.equals("FIPS140_MODE")) {
            return FIPS140;
        } else if (name.equals("FIPS140_ECC_MODE")) {
            return FIPS140_ECC;
        } else if (name.equals("NON_FIPS140_MODE")) {
            return NON_FIPS140;
        } else  if (name.equals("FIPS140_SSL_MODE")) {
            return FIPS140_SSL;
        } else if (name.equals("FIPS140_SSL_ECC_MODE")) {
            return FIPS140_SSL_ECC;
        } else {
            throw new SecurityException(INVALID_MODE_MESSAGE);
        }
    }

    private Object readResolve() {
        // Appending "_MODE" turns a stored name like "FIPS140_SSL" into "FIPS140_SSL_MODE", so the
        // deserialized copy is replaced by the shared constant and == comparisons still hold.
        return forName(new StringBuffer().append(name).append("_MODE").toString());
    }
}
