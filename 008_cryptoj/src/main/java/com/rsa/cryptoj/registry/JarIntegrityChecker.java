/*
 * Computes a digest over selected jar entries and compares it with a hex value from the manifest.
 * initialize must run first: it builds the digest, primes it through an engine fed a fixed 30-byte
 * array, and records the jar and the expected value. update is then called once per entry, and
 * verify finishes the digest and compares the result.
 */
package com.rsa.cryptoj.registry;

import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class JarIntegrityChecker implements IntegrityChecker {

    private static final byte[] PROBE_BYTES = new byte[] {
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0
    };
    private IntegrityDigest digest;
    private String expectedDigest;
    private JarFile jarFile;

    public void initialize(JarFile jf, Manifest mf) {
        digest = IntegrityDigests.create(CipherSelector.select(AlgorithmCatalog.DEFAULT).create(ContextFactory.defaultContext()),
                EngineSelector.select(AlgorithmType.DSA, ToolkitMode.SOFTWARE).create(ContextFactory.defaultContext()));
        TransformEngine engine = digest.createEngine();
        engine.update(PROBE_BYTES, 0, PROBE_BYTES.length);
        digest.initWith(engine, null);
        // Is null when the manifest lacks "Jar-Digest", and verify then returns false.
        this.expectedDigest = mf.getMainAttributes().getValue("Jar-Digest");
        this.jarFile = jf;
    }

    public void update(JarEntry je) throws Throwable {
        InputStream is = jarFile.getInputStream(je);
        try {
            byte[] buf = new byte[8192];
            int n;
            // Reads in 8192-byte chunks until end of stream. Entries outside the "com/rsa" prefix
            // are read but not digested, so both which entries are passed and their order set the
            // result.
            while ((n = is.read(buf, 0, buf.length)) != -1) {
                if (je.getName().startsWith("com/rsa")) {
                    digest.update(buf, 0, n);
                }
            }
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    public boolean verify() {
        byte[] out = digest.finish();
        // The comparison ignores case, so upper- or lower-case hex in the manifest both match.
        return HexEncoder.encode(out).equalsIgnoreCase(this.expectedDigest);
    }

    /**
     * Finishes the digest and returns it as hex, without any comparison.
     */
    public String digestHex() {
        return HexEncoder.encode(digest.finish());
    }
}
