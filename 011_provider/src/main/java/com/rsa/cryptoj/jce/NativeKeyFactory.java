package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.jsafe.provider.PKCS11Key;
import com.rsa.jsafe.provider.PKCS11SessionParameterSpec;

import java.security.spec.KeySpec;

/** Keys of the native module. */
final class NativeKeyFactory {

    private NativeKeyFactory() {
    }

    static boolean isNative(CryptoModule module) {
        return module instanceof NativeModuleConfig;
    }

    /** The module of a PKCS #11 session: the native module, which throws "Native not available" here. */
    static CryptoModule newSessionModule(PKCS11SessionParameterSpec spec) {
        return ModuleLoader.getNativeModuleTyped();
    }

    /** A key on a PKCS #11 token: only the native module reaches tokens, and it is not available here. */
    static Object fromKeySpec(CryptoModule module, KeySpec spec, int keyType, int format) {
        ModuleLoader.getNativeModuleTyped();
        throw new UnsupportedOperationException("No PKCS #11 token");
    }

    /** A token key's encoding: its exported encoding; a key that cannot leave the token has none. */
    static byte[] encodeKey(byte[] encoded, PKCS11Key key) {
        return encoded;
    }
}
