package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.TlsPrfKeyGenerator;

/**
 * TLS PRF service bound to the default context, with no behaviour of its own.
 */
public class DefaultTlsPrf extends TlsPrfKeyGenerator {
    public DefaultTlsPrf() { super(DefaultRandom.getDefault()); }
}
