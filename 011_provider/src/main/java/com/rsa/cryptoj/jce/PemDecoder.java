package com.rsa.cryptoj.jce;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Reads PEM ("-----BEGIN ...-----", base 64, "-----END ...-----") from a stream, one block at a time
 * and no further.
 */
final class PemDecoder {

    /** The stream holds no PEM block, or a broken one. */
    static final class DecodeException extends Exception {

        private static final long serialVersionUID = 1L;

        DecodeException(String message) {
            super(message);
        }
    }

    private PemDecoder() {
    }

    /** The bytes of the next PEM block. */
    static byte[] decode(InputStream in) throws IOException, DecodeException {
        String line;
        do {
            line = readLine(in);
            if (line == null) {
                throw new DecodeException("No PEM data.");
            }
        } while (!line.startsWith("-----BEGIN "));
        StringBuilder base64 = new StringBuilder();
        while (true) {
            line = readLine(in);
            if (line == null) {
                throw new DecodeException("PEM block without its END line.");
            }
            if (line.startsWith("-----END ")) {
                break;
            }
            if (!line.contains(":")) {
                base64.append(line.trim());
            }
        }
        try {
            return Base64.getDecoder().decode(base64.toString());
        } catch (IllegalArgumentException e) {
            throw new DecodeException("Invalid base 64 data: " + e.getMessage());
        }
    }

    /** Skips the white space after a block, up to the next data. */
    static void skipRemainder(InputStream in) throws IOException {
        while (true) {
            in.mark(1);
            int b = in.read();
            if (b < 0) {
                return;
            }
            if (!Character.isWhitespace(b)) {
                in.reset();
                return;
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b < 0 && line.size() == 0) {
            return null;
        }
        return line.toString("US-ASCII");
    }
}
