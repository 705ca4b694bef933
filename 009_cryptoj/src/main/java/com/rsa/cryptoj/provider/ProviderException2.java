/*
 * An InvalidStateException subtype raised here for a null key to wrap or a call in the wrong
 * state; each constructor only forwards to the superclass.
 */
package com.rsa.cryptoj.provider;

public class ProviderException2 extends InvalidStateException {

    public ProviderException2() {
        super();
    }

    public ProviderException2(String message) {
        super(message);
    }

    public ProviderException2(Throwable throwable) {
        super(throwable);
    }

    public ProviderException2(String message, Throwable throwable) {
        super(message, throwable);
    }

}
