/*
 * Creates a PbeHmacKeyGenerator set to CurveId.SHA1, using either a caller-given FipsContext or,
 * in the no-argument form, the value of DefaultRandom.getDefault() as that context.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.CurveId;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsContext;

public class DefaultECKeyFactory
    extends PbeHmacKeyGenerator
{
    public DefaultECKeyFactory()
    {
        this(DefaultRandom.getDefault());
    }

    public DefaultECKeyFactory(FipsContext ctx)
    {
        super(CurveId.SHA1, ctx);
    }
}
