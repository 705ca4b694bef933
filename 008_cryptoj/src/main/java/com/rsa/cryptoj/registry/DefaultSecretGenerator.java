package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.RsaKeyFactory2;

public class DefaultSecretGenerator extends RsaKeyFactory2 {
    /**
     * Binds RsaKeyFactory2 to the default context and adds no behaviour.
     */
    public DefaultSecretGenerator() { super(DefaultRandom.getDefault()); }
}
