package com.rsa.cryptoj.provider;

/** The Java stream cipher (AlgorithmSelector.JAVA; the tree lacks this class): the tree's Rc4Cipher. */
final class JavaSelector extends AlgorithmSelector {
    KeyedCipher createDefault() {
        return new Rc4Cipher();
    }
}
