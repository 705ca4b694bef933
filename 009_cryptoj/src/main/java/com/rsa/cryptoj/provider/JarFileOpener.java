/*
 * Opens the JAR at ByteUtil.getJarUrl() as a privileged action, with caching turned off so that a
 * fresh JarFile is returned instead of a cached one.
 */
package com.rsa.cryptoj.provider;

import java.net.JarURLConnection;
import java.security.PrivilegedExceptionAction;

final class JarFileOpener implements PrivilegedExceptionAction {

	public Object run() throws Exception {
		JarURLConnection juc = (JarURLConnection) ByteUtil.getJarUrl().openConnection();
		juc.setUseCaches(false);
		return juc.getJarFile();
	}
}
