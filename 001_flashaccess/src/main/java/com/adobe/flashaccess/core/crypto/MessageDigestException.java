package com.adobe.flashaccess.core.crypto;

/**
 * Exception that occurs related to message digests.
 *
 */
public class MessageDigestException extends Exception {
    /**
     * Fixed serialVersionUID keeps serialized instances compatible as the class changes.
     */
    private static final long serialVersionUID = 6411063095954979473L;

    /**
     * Constructor.
     */
    public MessageDigestException(String message, Throwable cause) {
        // Callers in this package pass a null message and rely on the cause.
        super(message, cause);
    }
}
