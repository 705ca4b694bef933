package com.rsa.jsafe.cms;

/**
 * A key transport recipient of enveloped data; 011's KeyTransRecipient implements it.
 */
public interface KeyTransRecipientInfo {
}
