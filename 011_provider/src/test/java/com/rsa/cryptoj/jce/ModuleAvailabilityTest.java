/*
 * Checks how ModuleLoader and ModuleFlags behave with no native library loaded. Each native lookup
 * shown throws an Error whose message is "Native not available", and NativeModuleLoader.load
 * throws UnsatisfiedLinkError. The Java module is both the default and the module returned for
 * DEVICE entries. The PKCS #11 signature needs setParameter with a session spec before initSign,
 * and that call is what reaches the native module.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.crypto.ncm.NativeModuleLoader;

import org.junit.jupiter.api.Test;

/** Without a native library the native module reports "not available"; the Java module serves. */
class ModuleAvailabilityTest {

    @Test
    void nativePathsReportNotAvailableAndTheJavaModuleIsTheDefault() {
        assertFalse(ModuleFlags.isNativeAvailable());
        assertEquals("Native not available", assertThrows(Error.class, ModuleLoader::getNativeModule).getMessage());
        assertEquals("Native not available",
                assertThrows(Error.class, () -> ModuleLoader.getModuleFor(AlgorithmEntry.NATIVE)).getMessage());
        assertThrows(Error.class, ModuleLoader::getNativeModuleTyped);
        assertThrows(UnsatisfiedLinkError.class, NativeModuleLoader::load);

        assertSame(ModuleLoader.getJavaModule(), ModuleLoader.getDefaultModule());
        // DEVICE entries fall back to the Java module, while NATIVE entries throw.
        assertSame(ModuleLoader.getJavaModule(), ModuleLoader.getModuleFor(AlgorithmEntry.DEVICE));
        assertEquals(ModuleFlags.getJavaVersion(), ModuleLoader.getJavaModule().getVersionDouble());
        assertFalse(NativeKeyFactory.isNative(ModuleLoader.getJavaModule()));
    }

    @Test
    void pkcs11SignatureHasNoModuleUntilASessionAndTheSessionNeedsTheNativeModule() throws Exception {
        java.security.Signature sig = java.security.Signature.getInstance("SHA1withRSAandPKCS11", JsafeJceTests.PROVIDER);
        java.security.PrivateKey key = java.security.KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        // The signature has no module until setParameter is called, so calling initSign first
        // fails with IllegalStateException.
        assertEquals("setParameter(AlgorithmParameterSpec) has not been called beforehand.",
                assertThrows(IllegalStateException.class, () -> sig.initSign(key)).getMessage());
        assertEquals("Native not available", assertThrows(Error.class,
                () -> sig.setParameter(new com.rsa.jsafe.provider.PKCS11SessionParameterSpec())).getMessage());
    }
}
