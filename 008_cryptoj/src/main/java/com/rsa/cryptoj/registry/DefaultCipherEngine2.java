package com.rsa.cryptoj.registry;

public class DefaultCipherEngine2 extends CipherEngineBase
{
    public DefaultCipherEngine2()
    {
        super(ClassRefs2.PRIMARY);
    }
}
