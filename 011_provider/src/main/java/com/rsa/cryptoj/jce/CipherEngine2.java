package com.rsa.cryptoj.jce;

/**
 * Defaults of the module's padding schemes, and the digests AlgorithmId runs.
 */
final class CipherEngine2 {

    private CipherEngine2() {
    }

    /**
     * The PSS salt length used when none is set: the digest's length, or 20 bytes (PKCS #1's default)
     * when the message comes already digested ("NONE").
     */
    static int defaultSaltLength(String digest) {
        String d = digest.toUpperCase();
        return d.equals("NONE") || d.equals("SHA1") ? 20 : Integer.parseInt(d.substring(3)) / 8;
    }

    /** The output length of the digest (a JCA name) for an input of the given length. */
    static int outputSize(String digest, int inputLength) {
        return newDigest(digest).getDigestLength();
    }

    /** Digests the input into output at outputOffset; returns the digest's length. */
    static int process(String digest, byte[] input, int inputOffset, int inputLength, byte[] output,
            int outputOffset) {
        java.security.MessageDigest md = newDigest(digest);
        md.update(input, inputOffset, inputLength);
        try {
            return md.digest(output, outputOffset, md.getDigestLength());
        } catch (java.security.DigestException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /** The digest of the first provider that serves it, as the Java module's algorithms are. */
    private static java.security.MessageDigest newDigest(String digest) {
        try {
            return java.security.MessageDigest.getInstance(digest, JavaModule.providerFor("MessageDigest", digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new com.rsa.crypto.NoSuchAlgorithmException(e.getMessage());
        }
    }
}
