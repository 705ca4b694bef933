package com.rsa.jsafe.crypto;

/**
 * One self-test's status as a SelfTestEventHandler is told it (SelfTestEventForwarder copies the
 * library's status event into it): the number of the
 * test case (from 1; 0 for the jar integrity check) and the test's name (the algorithm's, or
 * "JarVerify").
 */
public class SelfTestEvent {

    private final int code;
    private final String message;

    public SelfTestEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
