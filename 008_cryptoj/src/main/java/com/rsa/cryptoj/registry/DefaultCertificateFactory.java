package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.jce.CertificateFactoryImpl;
import com.rsa.cryptoj.jce.CipherMode;
import com.rsa.cryptoj.jce.ProviderContexts;

/**
 * Certificate factory service bound to the default provider context and module list, with no
 * behaviour of its own.
 */
public class DefaultCertificateFactory extends CertificateFactoryImpl {
    public DefaultCertificateFactory() { super(ProviderContexts.getDefault(), CipherMode.DEFAULT); }
}
