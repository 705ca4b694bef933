package com.rsa.cryptoj.jce;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Signed content, digested with each of the SignedData's digest algorithms as it is read. The digests
 * are made when the stream is closed; an algorithm the library lacks has none.
 */
final class DetachedContent extends ContentStream {

    private final Map<String, Digest> digests = new HashMap<String, Digest>();
    private final Map<String, byte[]> values = new HashMap<String, byte[]>();

    DetachedContent(InputStream content, List<String> digestAlgorithms, Closeable closer, ProviderContext context) {
        super(content, closer);
        for (String name : digestAlgorithms) {
            try {
                digests.put(name, CryptoFactory.createDigest(name, context, CipherMode.DEFAULT));
            } catch (NoSuchAlgorithmException e) {
                // no digest: getDigest answers null
            }
        }
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            for (Digest d : digests.values()) {
                d.engineUpdate(new byte[] {(byte) b}, 0, 1);
            }
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        for (Digest d : digests.values()) {
            if (n > 0) {
                d.engineUpdate(b, off, n);
            }
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        if (isOpen()) {
            for (Map.Entry<String, Digest> e : digests.entrySet()) {
                values.put(e.getKey(), e.getValue().engineDigest());
            }
        }
        super.close();
    }

    /** The content's digest with the named algorithm, once closed; else null. */
    byte[] getDigest(String algorithm) {
        return values.get(algorithm);
    }
}
