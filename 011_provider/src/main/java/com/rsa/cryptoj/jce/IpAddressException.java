package com.rsa.cryptoj.jce;

/** An IP address of neither 4 nor 16 octets (the tree lacks this class; written from its caller, CertUtil.formatIpAddress). */
public class IpAddressException extends Exception {

    public IpAddressException(String message) {
        super(message);
    }
}
