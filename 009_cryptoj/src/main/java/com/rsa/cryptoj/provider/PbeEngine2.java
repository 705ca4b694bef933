package com.rsa.cryptoj.provider;

/**
 * A password-based key derivation (its implementations are Pbe5KeyGenerator (PKCS #5 v1.5) and
 * Pbkdf2KeyDerivation (PKCS #5 v2); their callers are the PBE cipher engine, the PBKDF2 key and its
 * factory):
 * its iteration count (and key size) as parameters, its salt, and derive, which puts the key
 * derived from the password the key object holds into that key object, and an IV into the mode
 * where one is given. BigNumber hands it round as the key's sink.
 */
public interface PbeEngine2 extends Copyable, Resettable {
    void setContext(FipsContext context);

    AlgorithmBase getAlgorithmId();

    void setParameters(int[] params);

    int[] getParameters();

    void setSalt(byte[] salt, int offset, int length);

    byte[] getSalt();

    void derive(CipherEngine7 digest, BlockCipherEngine mode, int blockSize, BigNumber key);
}
