package com.rsa.cryptoj.provider;

import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The manifest check of SelfCheck's jar verification (SelfCheck runs it after the verifier that
 * reads each entry): every entry outside
 * META-INF must be covered by the jar's signed manifest, which the JDK reports, once the entry has
 * been read, as the entry's code signers.
 */
final class ManifestChecker implements JarVerifier {

    private boolean unsigned;

    public void processManifest(JarFile jarFile, Manifest manifest) {
        unsigned = false;
    }

    public void processEntry(JarEntry entry) {
        if (!entry.getName().startsWith("META-INF/") && entry.getCodeSigners() == null) {
            unsigned = true;
        }
    }

    public boolean isComplete() {
        return !unsigned;
    }
}
