package com.rsa.cryptoj.provider;

/**
 * Thrown for key or parameter data of a wrong format, or a device name the toolkit does not know
 * (its callers pass a message, a message and cause, a cause, or nothing).
 */
public class KeyFormatException extends InvalidStateException {

    public KeyFormatException() {
        super();
    }

    public KeyFormatException(String message) {
        super(message);
    }

    public KeyFormatException(Throwable cause) {
        super(cause);
    }

    public KeyFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
