/*
 * Pairs a FIPS mode with a user role and keeps ten shared constants, one for each of the five
 * modes with each of the two roles. forCodes maps numeric mode and role codes onto those
 * constants. forAlgorithmAndMode does the same from the enums via their index and value.
 * readResolve uses the same lookup, so a deserialized context is swapped for the matching
 * constant.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public final class FipsContext implements Serializable {
    private final FipsMode algorithm;
    /**
     * Despite its name this field holds the UserRole; the FipsMode is in algorithm.
     */
    private UserRole mode;
    public static final FipsContext NON_FIPS140_USER = new FipsContext(FipsMode.NON_FIPS140, UserRole.USER);
    public static final FipsContext FIPS140_USER = new FipsContext(FipsMode.FIPS140, UserRole.USER);
    public static final FipsContext FIPS140_SSL_USER = new FipsContext(FipsMode.FIPS140_SSL, UserRole.USER);
    public static final FipsContext FIPS140_ECC_USER = new FipsContext(FipsMode.FIPS140_ECC, UserRole.USER);
    public static final FipsContext FIPS140_SSL_ECC_USER = new FipsContext(FipsMode.FIPS140_SSL_ECC, UserRole.USER);
    public static final FipsContext NON_FIPS140_OFFICER = new FipsContext(FipsMode.NON_FIPS140, UserRole.CRYPTO_OFFICER);
    public static final FipsContext FIPS140_OFFICER = new FipsContext(FipsMode.FIPS140, UserRole.CRYPTO_OFFICER);
    public static final FipsContext FIPS140_SSL_OFFICER = new FipsContext(FipsMode.FIPS140_SSL, UserRole.CRYPTO_OFFICER);
    public static final FipsContext FIPS140_ECC_OFFICER = new FipsContext(FipsMode.FIPS140_ECC, UserRole.CRYPTO_OFFICER);
    public static final FipsContext FIPS140_SSL_ECC_OFFICER = new FipsContext(FipsMode.FIPS140_SSL_ECC, UserRole.CRYPTO_OFFICER);

    private FipsContext(FipsMode mode2, UserRole userRole) {
        this.algorithm = mode2;
        this.mode = userRole;
    }

    public FipsMode getAlgorithm() {
        return this.algorithm;
    }

    public String getName() {
        // Formats as mode name, a slash, then role name, and toString returns the same text.
        return new StringBuffer().append(this.algorithm.getName()).append("/").append(this.mode.getName()).toString();
    }

    public UserRole getMode() {
        return this.mode;
    }

    /**
     * Returns the mode's index, the same number forCodes switches on when forAlgorithmAndMode
     * calls it.
     */
    public int getKeySize() {
        return this.algorithm.getIndex();
    }

    /**
     * Returns the mode's code; EngineInit ANDs it with an engine's capability bits, so a nonzero
     * result means the engine is approved for this mode.
     */
    public long getFlags() {
        return this.algorithm.getCode();
    }

    public int getModeCode() {
        return this.mode.getValue();
    }

    public boolean hasCapabilityOne() {
        return this.algorithm.isFipsMode();
    }

    public boolean hasCapabilityTwo() {
        return this.algorithm.isSslMode();
    }

    public boolean hasCapabilityThree() {
        return this.algorithm.isEccMode();
    }

    /**
     * EngineInit skips both the approval check and the self-test when this returns true.
     */
    public boolean hasCapabilityFour() {
        return this.algorithm.isNonFipsMode();
    }

    public static FipsContext forCodes(int value1, int code) {
        // Role code 11 selects the user contexts, 10 the officer contexts.
        boolean isUser = code == 11;
        if (!isUser && code != 10) {
            throw new SecurityException("Invalid FIPS140 Context.");
        }
        // Mode code 0 is FIPS140 and 1 is NON_FIPS140; for example forCodes(2, 10) returns
        // FIPS140_SSL_OFFICER.
        switch (value1) {
            case 0:
                return isUser ? FIPS140_USER : FIPS140_OFFICER;
            case 1:
                return isUser ? NON_FIPS140_USER : NON_FIPS140_OFFICER;
            case 2:
                return isUser ? FIPS140_SSL_USER : FIPS140_SSL_OFFICER;
            case 3:
                return isUser ? FIPS140_ECC_USER : FIPS140_ECC_OFFICER;
            case 4:
                return isUser ? FIPS140_SSL_ECC_USER : FIPS140_SSL_ECC_OFFICER;
            default:
                throw new SecurityException("Invalid FIPS140 Context.");
        }
    }

    public static FipsContext forAlgorithmAndMode(FipsMode algorithm2, UserRole userRole) {
        return forCodes(algorithm2.getIndex(), userRole.getValue());
    }

    /**
     * A stored mode and role pair that forCodes rejects makes deserialization fail with
     * SecurityException.
     */
    private Object readResolve() {
        return forAlgorithmAndMode(this.algorithm, this.mode);
    }

    public String toString() {
        return getName();
    }
}
