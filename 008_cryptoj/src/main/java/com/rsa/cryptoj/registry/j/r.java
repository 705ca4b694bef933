package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.AlgorithmId3;
import com.rsa.cryptoj.provider.CipherModeType;
import com.rsa.cryptoj.provider.CipherSpiBase;
import com.rsa.cryptoj.provider.CurveTypeBase;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsContext;

public class r extends CipherSpiBase
{
    public r()
    {
        this(DefaultRandom.getDefault());
    }

    public r(FipsContext context)
    {
        super("DES", AlgorithmId3.DES, CipherModeType.DEFAULT, CurveTypeBase.DEFAULT, context);
    }
}
