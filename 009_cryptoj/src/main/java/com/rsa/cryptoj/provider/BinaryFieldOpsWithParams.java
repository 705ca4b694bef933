package com.rsa.cryptoj.provider;

public class BinaryFieldOpsWithParams extends BinaryFieldElementOps
{

    BinaryFieldOpsWithParams(Parameters parms, BigNumberWords words)
    {
        super(parms, words);
        // Replaces whatever curve holds after super returns, taking the value from parms (the
        // field, which its base holds as params).
        params = parms;
    }

}
