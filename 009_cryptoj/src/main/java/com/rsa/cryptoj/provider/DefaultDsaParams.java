package com.rsa.cryptoj.provider;

public class DefaultDsaParams extends DsaParamsBase
{
    public DefaultDsaParams()
    {
        // Binds the DSA parameters engine to the shared EngineKind instance and adds nothing else.
        super(EngineKind.INSTANCE);
    }
}
