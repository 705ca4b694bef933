/*
 * Supplies a new CgBlockOps from createOps on every call.
 */
package com.rsa.cryptoj.provider;

final class CgEngineFactory extends BlockOpsFactory
{
    CipherBlockOps createOps() {
        return new CgBlockOps();
    }
}
