/*
 * Supplies a new RlBlockOps from createOps on every call.
 */
package com.rsa.cryptoj.provider;

final class RlEngineFactory extends BlockOpsFactory
{
    CipherBlockOps createOps() {
        return new RlBlockOps();
    }
}
