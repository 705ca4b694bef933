package com.rsa.cryptoj.provider;

/**
 * Self-test state of a key descriptor (GuardHelper reads and sets it): untested (KeyType3.PRIMARY),
 * testing (SECONDARY), passed (TERTIARY) or failed
 * (QUATERNARY); an exempt algorithm needs no self-test.
 */
public class KeyParameters {

    private final boolean exempt;
    private KeyType3 state = KeyType3.PRIMARY;

    public KeyParameters(boolean exempt) {
        this.exempt = exempt;
    }

    public boolean isExempt() {
        return exempt;
    }

    public synchronized boolean isUntested() {
        return state == KeyType3.PRIMARY;
    }

    public synchronized boolean isPassed() {
        return state == KeyType3.TERTIARY;
    }

    public synchronized boolean isFailed() {
        return state == KeyType3.QUATERNARY;
    }

    public synchronized void setState(KeyType3 state) {
        this.state = state;
    }
}
