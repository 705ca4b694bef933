/*
 * No-argument Rc5Parameters, built with the DefaultRandom.getDefault() instance.
 */
package com.rsa.cryptoj.provider;

public class DefaultDigestEngine4 extends Rc5Parameters
{
    public DefaultDigestEngine4()
    {
        super(DefaultRandom.getDefault());
    }

}
