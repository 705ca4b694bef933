package com.rsa.cryptoj.jce;

/** An IP address of neither 4 nor 16 octets, as CertUtil.formatIpAddress meets it. */
public class IpAddressException extends Exception {

    public IpAddressException(String message) {
        super(message);
    }
}
