/*
 * Fixed block-cipher parameters under the DEFAULT name: block length 2, key sizes 0 to 2040.
 */
package com.rsa.cryptoj.registry;

final class DefaultBlockCipherParams extends AbstractBlockParams
{
    public NamedObject getName() { return StandardNames.DEFAULT; }

    public long getBlockLength()
    {
        return 2L;
    }

    public int normalizeKeySize(int keySize) {
        // -1 selects 128; any other value, such as 256, is returned unchanged with no range check.
        return keySize == -1 ? 128 : keySize;
    }

    public int getMaxKeySize() { return 2040; }

    public int getMinKeySize() {
        return 0;
    }
}
