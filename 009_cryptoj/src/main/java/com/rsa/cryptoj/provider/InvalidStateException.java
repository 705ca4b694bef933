package com.rsa.cryptoj.provider;

/**
 * Base of the toolkit's exceptions for an operation that cannot proceed (its subclasses pass
 * message and cause through). It is a
 * CryptoRuntimeException: DataException, a subclass, is thrown from clone()
 * methods that declare nothing, and MacSpiAdapter catches the ProviderException2 and
 * CryptoException3 of its engine as CryptoRuntimeException.
 */
public class InvalidStateException extends CryptoRuntimeException {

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
