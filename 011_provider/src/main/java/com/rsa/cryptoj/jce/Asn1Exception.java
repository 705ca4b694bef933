package com.rsa.cryptoj.jce;

/** An ASN.1 type or encoding error. */
public class Asn1Exception extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public Asn1Exception() {
    }

    public Asn1Exception(String message) {
        super(message);
    }
}
