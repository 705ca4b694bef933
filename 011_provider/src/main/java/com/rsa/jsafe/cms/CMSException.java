package com.rsa.jsafe.cms;

import java.io.IOException;

/**
 * A CMS message could not be read, written or verified (its callers throw it where an IOException is
 * declared).
 */
public class CMSException extends IOException {

    private static final long serialVersionUID = 1L;

    public CMSException() {
    }

    public CMSException(String message) {
        super(message);
    }

    public CMSException(Throwable cause) {
        super(cause);
    }
}
