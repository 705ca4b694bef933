package com.rsa.cryptoj.provider;

/**
 * Base of the toolkit's exceptions for an operation that cannot proceed (the tree lacks this
 * class; written from its subclasses, which pass message and cause through). It is unchecked:
 * DataException, a subclass, is thrown from clone() methods that declare nothing.
 */
public class InvalidStateException extends RuntimeException {

    public InvalidStateException() {
        super();
    }

    public InvalidStateException(String message) {
        super(message);
    }

    public InvalidStateException(Throwable cause) {
        super(cause);
    }

    public InvalidStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
