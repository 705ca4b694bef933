package com.rsa.jsafe.cms;

/**
 * A time stamp's accuracy (RFC 3161): seconds, milliseconds and microseconds, 0 where absent.
 */
public final class Accuracy {

    private final int seconds;
    private final int millis;
    private final int micros;

    public Accuracy(int seconds, int millis, int micros) {
        this.seconds = seconds;
        this.millis = millis;
        this.micros = micros;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getMillis() {
        return millis;
    }

    public int getMicros() {
        return micros;
    }
}
