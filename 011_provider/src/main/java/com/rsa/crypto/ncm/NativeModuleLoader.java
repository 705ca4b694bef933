package com.rsa.crypto.ncm;

import com.rsa.crypto.ModuleConfig;

/**
 * Loader of the native crypto module. This build
 * ships no native library, so every load fails; ModuleLoader reaches it only when
 * ModuleFlags.isNativeAvailable() is true, which it never is here.
 */
public final class NativeModuleLoader {

    private NativeModuleLoader() {
    }

    public static ModuleConfig load(int moduleId) {
        throw new UnsatisfiedLinkError("Native crypto module not available (module " + moduleId + ")");
    }

    public static ModuleConfig load() {
        throw new UnsatisfiedLinkError("Native crypto module not available");
    }
}
