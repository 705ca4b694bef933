/*
 * An event holding a message, which also serves as the event source, and an integer code that
 * defaults to 0.
 */
package com.rsa.cryptoj.provider;

import java.util.EventObject;

public final class StatusEvent extends EventObject {
    private String message;
    private int code;

    public StatusEvent(int code, String statusMessage) {
        super(statusMessage);
        this.code = code;
        this.message = statusMessage;
    }

    public StatusEvent(String statusMessage) {
        super(statusMessage);
        this.code = 0;
        this.message = statusMessage;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String toString() {
        // There is no separator, so message "done" with code 3 prints "done3".
        return message + code;
    }

}
