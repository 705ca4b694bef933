package com.rsa.cryptoj.jce;

/** A recipient of enveloped data; KeyTransRecipient implements it. */
interface RecipientInfo {
}
