package com.rsa.cryptoj.registry;

/**
 * TLS PRF service bound to ClassRefs.ENGINE, with no behaviour of its own.
 */
public class DefaultTlsPrf extends AbstractTlsPrf {
    public DefaultTlsPrf() { super(ClassRefs.ENGINE); }
}
