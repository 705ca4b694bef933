package com.rsa.cryptoj.provider;

/**
 * Typed constants, each carrying a byte value.
 */
public final class KeyType3 {

	private byte value;

    /**
     * Private constructor
     * 
     * @param value the byte value
     */
    private KeyType3(byte value) {
        this.value = value;
    }

    /**
     * Get the byte value of this constant
     */
    byte getValue() {
        return value;
    }

    /**
     * The private constructor allows only these four, valued 0 to 3. GuardHelper uses SECONDARY
     * while testing, TERTIARY on pass and QUATERNARY on fail.
     */
    public static final KeyType3 PRIMARY = new KeyType3((byte) 0);

    public static final KeyType3 SECONDARY = new KeyType3((byte) 1);

    public static final KeyType3 TERTIARY = new KeyType3((byte) 2);

    public static final KeyType3 QUATERNARY = new KeyType3((byte) 3);
}
