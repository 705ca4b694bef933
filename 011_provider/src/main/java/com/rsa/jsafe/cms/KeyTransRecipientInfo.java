package com.rsa.jsafe.cms;

/**
 * A key transport recipient of enveloped data (the tree lacks this interface and calls no member of
 * it; 011's KeyTransRecipient implements it).
 */
public interface KeyTransRecipientInfo {
}
