package com.rsa.cryptoj.registry;

/**
 * Certificate factory service bound to ClassRefs.ENGINE, with no behaviour of its own.
 */
public class DefaultCertificateFactory extends AbstractCertificateFactory {
    public DefaultCertificateFactory() { super(ClassRefs.ENGINE); }
}
