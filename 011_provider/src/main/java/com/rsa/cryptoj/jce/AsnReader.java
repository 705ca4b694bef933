package com.rsa.cryptoj.jce;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Reads a DER (definite length BER) encoding element by element. readHeader (or hasMore) reads the
 * next header at the current level, stepping
 * into the last constructed element read, and answers false at the end of the level, stepping out;
 * readContent and readElement take the current element's content or whole encoding.
 */
public final class AsnReader {

    private final byte[] data;
    private final boolean valid;
    private final Deque<Integer> ends = new ArrayDeque<>();
    private int pos;
    private int tag = -1;
    private boolean constructed;
    private int headerStart;
    private int contentStart;
    private int length;
    private boolean pendingEnter;

    private AsnReader(byte[] data, boolean valid) {
        this.data = data;
        this.valid = valid;
    }

    public static AsnReader create(byte[] encoding) {
        return new AsnReader(encoding, true);
    }

    /**
     * Reads one element (header and content) from the stream, and no more. A stream that does not
     * hold a whole definite-length element gives a reader that is not valid.
     */
    public static AsnReader open(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b = in.read();
        if (b < 0) {
            return new AsnReader(new byte[0], false);
        }
        buf.write(b);
        if ((b & 0x1f) == 0x1f) {
            do {
                b = in.read();
                if (b < 0) {
                    return new AsnReader(buf.toByteArray(), false);
                }
                buf.write(b);
            } while ((b & 0x80) != 0);
        }
        int first = in.read();
        if (first < 0 || first == 0x80 || first == 0xff) {
            return new AsnReader(buf.toByteArray(), false);
        }
        buf.write(first);
        long len = first;
        if ((first & 0x80) != 0) {
            int count = first & 0x7f;
            if (count > 4) {
                return new AsnReader(buf.toByteArray(), false);
            }
            len = 0;
            for (int i = 0; i < count; i++) {
                int next = in.read();
                if (next < 0) {
                    return new AsnReader(buf.toByteArray(), false);
                }
                buf.write(next);
                len = (len << 8) | next;
            }
        }
        byte[] content = in.readNBytes((int) Math.min(len, Integer.MAX_VALUE));
        buf.write(content);
        return new AsnReader(buf.toByteArray(), content.length == len);
    }

    public boolean isValid() {
        return valid;
    }

    /** Reads the next header at the current level; false (stepping out of the level) at its end. */
    public boolean readHeader() throws IOException {
        if (pendingEnter) {
            ends.push(contentStart + length);
            pos = contentStart;
            pendingEnter = false;
        }
        int limit = ends.isEmpty() ? data.length : ends.peek();
        if (pos >= limit) {
            if (!ends.isEmpty()) {
                pos = ends.pop();
            }
            return false;
        }
        headerStart = pos;
        int b = next(limit);
        constructed = (b & 0x20) != 0;
        int number = b & 0x1f;
        if (number == 0x1f) {
            number = 0;
            do {
                b = next(limit);
                number = (number << 7) | (b & 0x7f);
            } while ((b & 0x80) != 0);
        }
        tag = AsnBuilder.makeTag((data[headerStart] & 0xff) >> 6, number);
        int first = next(limit);
        if ((first & 0x80) == 0) {
            length = first;
        } else {
            int count = first & 0x7f;
            if (count == 0 || count > 4) {
                throw new Asn1Exception("Unsupported length encoding.");
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | next(limit);
            }
        }
        contentStart = pos;
        if (length < 0 || length > limit - contentStart) {
            throw new Asn1Exception("Length exceeds the enclosing element.");
        }
        pendingEnter = constructed;
        if (!constructed) {
            pos = contentStart;
        }
        return true;
    }

    /** readHeader under the name the SEQUENCE decoder calls it. */
    public boolean hasMore() throws IOException {
        return readHeader();
    }

    private int next(int limit) {
        if (pos >= limit) {
            throw new Asn1Exception("Truncated encoding.");
        }
        return data[pos++] & 0xff;
    }

    public int getTag() {
        return tag;
    }

    public boolean isConstructed() {
        return constructed;
    }

    /** The content length of the current element. */
    public int getLength() {
        return length;
    }

    public int getDepth() {
        return ends.size();
    }

    /** The content octets of the current element. */
    byte[] readContent() {
        pendingEnter = false;
        pos = contentStart + length;
        return Arrays.copyOfRange(data, contentStart, pos);
    }

    /** The whole encoding (header and content) of the current element. */
    byte[] readElement() {
        pendingEnter = false;
        pos = contentStart + length;
        return Arrays.copyOfRange(data, headerStart, pos);
    }
}
