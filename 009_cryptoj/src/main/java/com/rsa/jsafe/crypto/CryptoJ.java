package com.rsa.jsafe.crypto;

import com.rsa.jsafe.JSAFE_InvalidUseException;

/**
 * Toolkit-wide settings: whether this is a FIPS 140 toolkit, the operating mode, and the result of
 * the self-tests.
 */
public final class CryptoJ {

    private CryptoJ() {
    }

    public static boolean isFIPS140Compliant() {
        return false;
    }

    public static void setMode(int mode) throws JSAFE_InvalidUseException {
        throw new JSAFE_InvalidUseException("Not a FIPS 140 toolkit");
    }

    public static boolean selfTestPassed() {
        return true;
    }
}
