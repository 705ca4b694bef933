package com.rsa.cryptoj.provider;

/**
 * The engine of an asymmetric cipher as the cipher SPIs drive it (its callers are
 * AbstractCipherSpi2 and CipherWrapper, its implementations AbstractCipher and RsaEngine;
 * CipherEngine6 adds the data and output methods of the ECIES engines, CipherEngineApi the block
 * operations of RSA): keyed with a public key to encrypt or a private key to decrypt, with its
 * instantiation parameters (process, getSizes) and key wrapping.
 */
public interface CipherState2 extends AlgorithmComponent, IntArrayProcessor, Copyable, Resettable {

    FipsContext getContext();

    ImplementationType getType();

    void initEncrypt(PublicKeyParams key, CipherBlockOps op, ValueBuffer random, AlgorithmState[] states)
            throws CryptoException3;

    void initDecrypt(CipherMarker key, CipherBlockOps op, ValueBuffer random, AlgorithmState[] states)
            throws CryptoException3;

    void setIv(byte[] data, int offset) throws KeyFormatException, SecurityParamException;

    int[] getSizes();

    byte[] getEncoded(CipherBlockOps op) throws KeyFormatException;

    int getKeyLength(CipherBlockOps op);

    boolean isValidInput(byte[] data, int offset, int length);

    boolean wrapsDirectly(boolean encrypt);

    byte[] wrapKey(BigNumber key, boolean addLength, CipherBlockOps op) throws ProviderException2;

    BigNumber unwrapKey(byte[] data, int offset, int length, boolean trustLength, CipherBlockOps op,
            ImplementationType impl) throws ProviderException2;
}
