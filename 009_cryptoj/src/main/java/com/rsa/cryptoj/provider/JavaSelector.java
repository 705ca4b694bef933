package com.rsa.cryptoj.provider;

/** The Java stream cipher (AlgorithmSelector.JAVA): Rc4Cipher. */
final class JavaSelector extends AlgorithmSelector {
    KeyedCipher createDefault() {
        return new Rc4Cipher();
    }
}
