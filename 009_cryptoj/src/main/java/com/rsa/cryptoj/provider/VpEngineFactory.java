/*
 * Supplies a new Pkcs1SslPadding from createOps on every call.
 */
package com.rsa.cryptoj.provider;

final class VpEngineFactory extends BlockOpsFactory
{
    CipherBlockOps createOps() {
        return new Pkcs1SslPadding();
    }
}
