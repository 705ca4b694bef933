package com.rsa.cryptoj.provider;

import java.util.Arrays;
import java.util.HexFormat;

/**
 * Known-answer test of SHA256Digest with the two SHA-256 examples of FIPS 180-2 (a one-block and
 * a two-block message). The tree holds no SHA-256 vector (its Sha256KatTest is a signer class
 * whose closure the build lacks), so the vectors stand here.
 */
public final class Sha256DigestKat {

    private static final String[] MESSAGES = {
        "abc",
        "abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq"
    };

    private static final String[] DIGESTS = {
        "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
        "248d6a61d20638b8e5c026930c3e6039a33ce45964ff2167f6ecedd419db06c1"
    };

    private Sha256DigestKat() {
    }

    /** Digests each message and compares the result with its expected value. */
    public static boolean run() {
        SHA256Digest digest = new SHA256Digest();
        byte[] out = new byte[digest.getKeyLength()];
        try {
            for (int i = 0; i < MESSAGES.length; i++) {
                byte[] message = MESSAGES[i].getBytes("US-ASCII");
                digest.reset();
                digest.update(message, 0, message.length);
                digest.doFinal(out, 0);
                if (!Arrays.equals(out, HexFormat.of().parseHex(DIGESTS[i]))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // Any failure of the digest fails the test.
            return false;
        } finally {
            ArrayWiper.wipe(out);
            digest.reset();
        }
    }
}
