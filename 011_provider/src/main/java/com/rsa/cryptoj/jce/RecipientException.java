package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cms.CMSException;

/** A recipient info could not be read. */
final class RecipientException extends CMSException {

    private static final long serialVersionUID = 1L;

    RecipientException(String message) {
        super(message);
    }
}
