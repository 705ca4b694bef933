/*
 * Three shared level instances that keep their identity across serialization.
 */
package com.rsa.cryptoj.registry;

import java.io.Serializable;

public class SecurityLevel implements Serializable{

    private static final int SIX = 6;
    private static final int ONE = 1;
    private static final int EIGHT = 8;

    public static final SecurityLevel LEVEL_6  = new SecurityLevel(SIX);
    public static final SecurityLevel LEVEL_1 = new SecurityLevel(ONE);
    public static final SecurityLevel LEVEL_8 = new SecurityLevel(EIGHT);

    private int value;

    SecurityLevel(int value) {
        this.value = value;
    }

    /**
     * Maps a deserialized value of 1, 6 or 8 back to its shared instance so that == comparisons
     * hold; any other value keeps the new object.
     */
    Object readResolve() {
        switch(value)
        {
            case ONE: return LEVEL_1;
            case EIGHT: return LEVEL_8;
            case SIX: return LEVEL_6;
            default: return this;
        }
    }
}
