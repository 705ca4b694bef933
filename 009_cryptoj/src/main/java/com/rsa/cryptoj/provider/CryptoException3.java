package com.rsa.cryptoj.provider;

/**
 * Base CryptoException class.
 */
public class CryptoException3 extends InvalidStateException
{

    /**
     * Creates a new CryptoException.
     */
    public CryptoException3()
    {
        // Subclass of InvalidStateException, so handlers for that type also catch this. All
        // constructors only delegate to it.
        super();
    }

    /**
     * Creates a new CryptoException.
     *
     * @param message  message describing the exception
     */
    public CryptoException3(String message)
    {
        super(message);
    }

    /**
     * Creates a new CryptoException.
     *
     * @param cause  the exception that cause this exception
     */
    public CryptoException3(Throwable cause)
    {
        super(cause);
    }

    /**
     * Creates a new CryptoException.
     *
     * @param message  message describing the exception
     * @param cause  the exception that cause this exception
     */
    public CryptoException3(String message, Throwable cause)
    {
        super(message, cause);
    }
}
