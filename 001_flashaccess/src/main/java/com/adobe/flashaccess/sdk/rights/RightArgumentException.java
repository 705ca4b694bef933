package com.adobe.flashaccess.sdk.rights;

/**
 * Indicates that an illegal argument was passed into one of the helper
 * classes.
 *
 */
public class RightArgumentException extends IllegalArgumentException {
    /**
     * Fixed serialVersionUID keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 491532517282855387L;
    
    /**
     * Constructor.
     * 
     * @param message
     *            text message of the exception
     */
    public RightArgumentException(String message) {
        // Unchecked, since it extends IllegalArgumentException, so the setters that throw it
        // declare nothing.
        super(message);
    }
}
