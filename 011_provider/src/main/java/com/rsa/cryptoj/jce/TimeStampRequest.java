/*
 * Carries the values one TSTInfo is built from, set once through the public constructor and read
 * through package-private getters. The hash bytes and the Date are copied on the way in and on the
 * way out, so neither the caller nor a reader can change the stored ones; the other objects are
 * held as given.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.GeneralName;
import com.rsa.jsafe.cert.X509ExtensionSpec;
import com.rsa.jsafe.cms.Accuracy;

import java.math.BigInteger;
import java.util.Date;

/**
 * What a time stamp authority puts in a TSTInfo (RFC 3161) for a request, for TimeStampTokenEncoder.
 * The hash algorithm is the library's name ("SHA256").
 */
public final class TimeStampRequest {

    private final String policyId;
    private final String hashAlgorithm;
    private final byte[] hashValue;
    private final BigInteger serialNumber;
    private final Date genTime;
    private final Accuracy accuracy;
    private final boolean ordering;
    private final BigInteger nonce;
    private final GeneralName tsaName;
    private final X509ExtensionSpec extensions;

    public TimeStampRequest(String policyId, String hashAlgorithm, byte[] hashValue, BigInteger serialNumber,
            Date genTime, Accuracy accuracy, boolean ordering, BigInteger nonce, GeneralName tsaName,
            X509ExtensionSpec extensions) {
        this.policyId = policyId;
        this.hashAlgorithm = hashAlgorithm;
        // A null hashValue throws NullPointerException here, so the hash is required.
        this.hashValue = hashValue.clone();
        this.serialNumber = serialNumber;
        // genTime is required as well: null throws NullPointerException, and the copy keeps later
        // setTime calls on the caller's Date from reaching this request.
        this.genTime = new Date(genTime.getTime());
        this.accuracy = accuracy;
        this.ordering = ordering;
        // nonce, accuracy, tsaName, extensions and policyId are stored without checks, so null is
        // accepted for each.
        this.nonce = nonce;
        this.tsaName = tsaName;
        this.extensions = extensions;
    }

    String getPolicyId() {
        return policyId;
    }

    String getHashAlgorithm() {
        return hashAlgorithm;
    }

    byte[] getHashValue() {
        return hashValue.clone();
    }

    BigInteger getSerialNumber() {
        return serialNumber;
    }

    Date getGenTime() {
        return new Date(genTime.getTime());
    }

    Accuracy getAccuracy() {
        return accuracy;
    }

    boolean isOrdering() {
        return ordering;
    }

    BigInteger getNonce() {
        return nonce;
    }

    GeneralName getTsaName() {
        return tsaName;
    }

    X509ExtensionSpec getExtensions() {
        return extensions;
    }
}
