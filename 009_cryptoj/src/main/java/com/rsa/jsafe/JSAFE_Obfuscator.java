package com.rsa.jsafe;

/**
 * Switch for the obfuscation of sensitive data (key material) held in memory. The tree holds no
 * obfuscation code, so the switch only records whether it was turned on.
 */
public final class JSAFE_Obfuscator {

    private static volatile boolean power;

    private JSAFE_Obfuscator() {
    }

    /**
     * Turns obfuscation on or off for the whole toolkit.
     */
    public static void setPower(boolean on) {
        power = on;
    }
}
