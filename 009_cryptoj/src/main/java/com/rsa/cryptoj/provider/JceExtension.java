/*
 * Decides once, during class initialization, whether the jar from ByteUtil.getJarFile has a
 * manifest whose main Extension-Name attribute matches one of two extension names. isEnabled only
 * returns that cached result. A missing jar, an unreadable manifest or an absent attribute each
 * give false.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public abstract class JceExtension {

    private static final String EXTENSION_NAME         = "Crypto-J.jsafejce.extension";
	private static final String FIPS_EXTENSION_NAME    = "Crypto-J.jsafejcefips.extension";
	/**
	 * This is computed a single time when the class is initialized. Later changes to the jar or
	 * its manifest are never seen.
	 */
	private static final boolean ACTIVE             = checkExtension();
    
    public static boolean isEnabled() {
        return ACTIVE;
    }
    
    private static boolean checkExtension() {
        final JarFile jarFile = ByteUtil.getJarFile();
        if (jarFile == null) {
            return false;
        }
        final Manifest manifest = readManifest(jarFile);
        if (manifest == null) {
            return false;
        }
        final String name = manifest.getMainAttributes().getValue(
                "Extension-Name");
        if (name == null) {
            return false;
        }
        // The literal has the same value as EXTENSION_NAME. The match is exact and case-sensitive.
        if ("Crypto-J.jsafejce.extension".equals(name)
				|| FIPS_EXTENSION_NAME.equals(name)) {
            return true;
        }
        else {
            return false;
        }
    }
    
    private static Manifest readManifest(final JarFile jarFile) {
        try {
            return jarFile.getManifest();
        } catch (final IOException e) {
            return null;
        }
    }
}
