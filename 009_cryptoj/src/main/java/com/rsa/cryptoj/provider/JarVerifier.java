package com.rsa.cryptoj.provider;

import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * JarVerifier defines the methods that a class must implement
 * to be used as a JarVerifier.
 */
interface JarVerifier {

    /**
     * Processes the manifest of the JAR being verified.
     *
     * @param jarFile the JarFile being verified.
     * @param jarMan  the JarFile's manifest.
     */
    void processManifest(JarFile jarFile, Manifest jarMan);

    /**
     * Processes one entry of the JAR being verified.
     *
     * @param entry the entry being verified.
     */
    void processEntry(JarEntry entry) throws Throwable;

    /**
     * Provides a flag indicating whether or not the JAR verification
     * process has completed.
     *
     * @return <i>boolean</i> indicating completion of verification.
     */
    boolean isComplete();
}
