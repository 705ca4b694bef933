package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;

/** Keys of the native module (the tree lacks this class; written from its callers). */
final class NativeKeyFactory {

    private NativeKeyFactory() {
    }

    static boolean isNative(CryptoModule module) {
        return module instanceof NativeModuleConfig;
    }
}
