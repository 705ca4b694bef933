package com.rsa.cryptoj.provider;

/**
 * An RSA key pair engine that generates from given ANSI X9.31 seeds (for its caller,
 * RsaKeyPairGeneratorBase's test path). No engine of the build implements it, so that path gives
 * no key pair.
 */
interface TestableKeyGenerator {

    boolean generateX931(byte[] xp1, byte[] xp2, byte[] xp, byte[] xq1, byte[] xq2, byte[] xq);
}
