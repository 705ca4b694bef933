package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Byte helpers of the ASN.1 classes. */
final class BufferUtil {

    /** The ASN.1 type definitions TypeRegistry.INSTANCE loads when no others are set. */
    static final String DEFAULT_DEFINITIONS = "asn1-types.txt";

    /** The line separator of printed text (011's ByteUtil.NEWLINE). */
    static final String NEWLINE = System.lineSeparator();

    private BufferUtil() {
    }

    /** The remaining bytes of the buffer, which keeps its position. */
    static byte[] toBytes(ByteBuffer buffer) {
        byte[] out = new byte[buffer.remaining()];
        buffer.duplicate().get(out);
        return out;
    }

    static int hash(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }

    static byte[] copyRange(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }

    /** The text of the named resource beside codePath (the default definitions beside TypeRegistry). */
    static StringBuffer load(String name, Class codePath) {
        Class base = codePath != null ? codePath : TypeRegistry.class;
        try (InputStream in = base.getResourceAsStream(name != null ? name : DEFAULT_DEFINITIONS)) {
            if (in == null) {
                throw new Asn1Exception("ASN.1 definitions not found: " + name);
            }
            return new StringBuffer(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Asn1Exception("Cannot read the ASN.1 definitions: " + e.getMessage());
        }
    }
}
