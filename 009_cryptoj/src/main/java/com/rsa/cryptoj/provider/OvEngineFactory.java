package com.rsa.cryptoj.provider;

final class OvEngineFactory extends BlockOpsFactory
{
    CipherBlockOps createOps() {
        // Returns a new no-padding padder (AesKeyWrapper) on every call, and nothing is cached.
        return new AesKeyWrapper();
    }
}
