/*
 * Creates a ModeFactoryBase for DigestAlgorithm.MODE_DEFAULT; the no-argument form builds its
 * SignatureContext from CryptoJ's mode and role as they are at construction time.
 */
package com.rsa.cryptoj.registry;

import com.rsa.jsafe.crypto.CryptoJ;

public class DefaultModeFactory extends ModeFactoryBase
{
    public DefaultModeFactory()
    {
        this(SignatureContext.create(CryptoJ.getMode(), CryptoJ.getRole()));
    }

    public DefaultModeFactory(SignatureContext process)
    {
        super(DigestAlgorithm.MODE_DEFAULT, process);
    }
}
