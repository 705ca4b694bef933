package com.rsa.cryptoj.provider;

/**
 * RC4 (Rc4Family.ARC4): Rc4Cipher for Java, none native or
 * through PKCS #11.
 */
final class Rc4Algorithm extends Rc4Family {
    Rc4Algorithm(String name) {
        super(name);
    }

    AlgorithmSelector getEncryptMode() {
        return AlgorithmSelector.JAVA;
    }

    AlgorithmSelector getDecryptMode() {
        return AlgorithmSelector.LEGACY;
    }

    AlgorithmSelector getSpecMode() {
        return AlgorithmSelector.DEFAULT;
    }
}
