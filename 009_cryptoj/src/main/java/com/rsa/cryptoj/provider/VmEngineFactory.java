/*
 * Supplies a new VmBlockOps from createOps on every call.
 */
package com.rsa.cryptoj.provider;

final class VmEngineFactory extends BlockOpsFactory
{
    CipherBlockOps createOps() {
        return new VmBlockOps();
    }
}
