package com.rsa.cryptoj.provider;

/**
 * A keyed block cipher core (the tree lacks this type; written from AbstractKeyBase, DesXEngine and
 * RC2Engine2, which implement it, and from the modes that call it): setKey keys it for encryption,
 * validateKey for decryption (AbstractCipherEngine names them write and read).
 */
public interface Asn1Tag extends KeyedEngine {
    void setKey(BigNumber key);

    void validateKey(BigNumber key);

    void setKeySize(int bits);

    AlgorithmBase getAlgorithm();
}
