package com.rsa.cryptoj.jce;

/** A recipient of enveloped data (the tree lacks this interface and calls no member of it; KeyTransRecipient implements it). */
interface RecipientInfo {
}
