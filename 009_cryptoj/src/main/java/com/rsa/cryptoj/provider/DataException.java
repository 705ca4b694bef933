package com.rsa.cryptoj.provider;

/**
 * Thrown if an entity is in an invalid state.
 */
public class DataException extends InvalidStateException
{
    /**
     * Creates a new DataException.
     */
    public DataException()
    {
        // Subclass of InvalidStateException, so handlers for that type also catch this. All four
        // constructors only delegate to it.
        super();
    }

    /**
     * Creates a new DataException.
     *
     * @param message  message describing the exception
     */
    public DataException(String message)
    {
        super(message);
    }

    /**
     * Creates a new DataException.
     *
     * @param cause  the exception that cause this exception
     */
    public DataException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Creates a new DataException.
     *
     * @param message  message describing the exception
     * @param cause  the exception that cause this exception
     */
    public DataException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
