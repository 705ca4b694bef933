package com.rsa.cryptoj.provider;

public class MacSpec extends DesBase
{
    public MacSpec() {
        // Fixed to EngineKind.DEFAULT; callers cannot choose another setting through this
        // constructor.
        super(EngineKind.DEFAULT);
    }
}
