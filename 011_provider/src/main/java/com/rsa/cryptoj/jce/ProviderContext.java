package com.rsa.cryptoj.jce;

/**
 * The context a provider hands its SPI classes: the range of security levels it serves.
 */
public final class ProviderContext {

    private final int low;
    private final int high;

    private ProviderContext(int low, int high) {
        this.low = low;
        this.high = high;
    }

    public static ProviderContext range(int low, int high) {
        return new ProviderContext(low, high);
    }
}
