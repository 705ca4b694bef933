/*
 * Reads each jar entry to its end and discards the bytes. processManifest must run first, because
 * processEntry reads through the JarFile it stores.
 */
package com.rsa.cryptoj.provider;

import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class JarEntryReader implements JarVerifier {

	private JarFile jarFile;

	@Override
	public void processManifest(JarFile jarFile, Manifest m) {
		this.jarFile = jarFile;
	}

	@Override
	public void processEntry(JarEntry je) throws Throwable {
		InputStream fis = jarFile.getInputStream(je);
		try {
			// Read the entry's data
			byte[] buffer = new byte[8192];
			// Reading to the end lets a signed JarFile verify the entry, which throws
			// SecurityException on a mismatch.
			while (fis.read(buffer, 0, buffer.length) != -1)
				;
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
	}

	@Override
	public boolean isComplete() {
		return true;
	}

}
