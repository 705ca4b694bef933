package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.DsaKeySpecs;

/**
 * Key factory SPI whose behaviour comes from DsaKeySpecs with the default context.
 */
public class DefaultKeyFactorySpi extends DsaKeySpecs {

    public DefaultKeyFactorySpi() {
        super(DefaultRandom.getDefault());
    }
}
