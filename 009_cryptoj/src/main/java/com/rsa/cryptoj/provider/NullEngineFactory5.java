/*
 * A block-ops factory that supplies no operations, because createOps returns null.
 */
package com.rsa.cryptoj.provider;

final class NullEngineFactory5 extends BlockOpsFactory
{
    CipherBlockOps createOps() {
        return null;
    }
}
