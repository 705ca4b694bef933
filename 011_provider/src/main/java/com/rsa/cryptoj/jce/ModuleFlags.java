package com.rsa.cryptoj.jce;

import java.io.File;

/**
 * How ModuleLoader loads the crypto modules. This build holds one Java module, JavaModule, and no
 * native library or configuration file.
 */
final class ModuleFlags {

    private ModuleFlags() {
    }

    static int getModuleId() {
        return 0;
    }

    static int getModuleVariant() {
        return 0;
    }

    static Class getJcmClass() {
        return JavaModule.class;
    }

    /** The Java module's version: JavaModule reports the same constant, so the loader's check holds. */
    static double getJavaVersion() {
        return JavaModule.VERSION;
    }

    static double getNativeVersion() {
        return JavaModule.VERSION;
    }

    static boolean isConfigFileEnabled() {
        return false;
    }

    static File getConfigFile() {
        return null;
    }

    static boolean isNativeEnabled() {
        return false;
    }

    /** No native library ships with this build. */
    static boolean isNativeAvailable() {
        return false;
    }

    /** The random generator the module gives when no flags ask for another: its default DRBG. */
    static int defaultFlags() {
        return 0;
    }
}
