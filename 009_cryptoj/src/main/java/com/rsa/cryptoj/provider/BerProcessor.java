package com.rsa.cryptoj.provider;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Encodes and decodes an ASN.1 template, a flat array of BerElement, for its caller ASN1Codec. DER
 * on the way out; on the way in, BER with definite lengths. Elements match the encoding by
 * position: an element whose tag is not the next one is absent if it is optional (a container with
 * all its members), else the decode fails. A container that is not optional is always encoded. A
 * template may also come in pieces (decodeUpdate): the octets of its element are held as pending
 * until they are whole (SequenceContainer's BerContainerSet).
 */
final class BerProcessor {

    private final BerElement[] nodes;
    private byte[] encoding;
    private boolean decoding;
    /**
     * The octets of a streamed encoding taken and not yet decoded; a streaming parent hands on the
     * identifier and length octets it read, at most six.
     */
    byte[] pendingBytes = new byte[6];
    int pendingLength;
    private boolean complete;

    BerProcessor(BerElement[] nodes) {
        this.nodes = nodes;
    }

    /** The length of the encoding of the template. */
    int length() throws BerException {
        return encoding().length;
    }

    int encodeInto(byte[] out, int offset) throws BerException {
        byte[] e = encoding();
        System.arraycopy(e, 0, out, offset, e.length);
        return e.length;
    }

    private byte[] encoding() throws BerException {
        if (encoding == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (encode(0, out) != nodes.length)
                throw new BerException("End of container without its begin.");
            encoding = out.toByteArray();
        }
        return encoding;
    }

    /** Encodes the elements from index i up to the end of their container; returns the next index. */
    private int encode(int i, ByteArrayOutputStream out) throws BerException {
        while (i < nodes.length && !nodes[i].isEndOfContainer()) {
            BerElement node = nodes[i];
            if (node.isContainer()) {
                ByteArrayOutputStream members = new ByteArrayOutputStream();
                int next = encode(i + 1, members);
                if (next >= nodes.length)
                    throw new BerException("Container without its end.");
                if (node.isChoice()) {
                    if (node.present && node.identifier() != 0)
                        write(out, node.identifier(), new byte[0]);
                    out.write(members.toByteArray(), 0, members.size());
                } else if (node.present || !node.isOptional())
                    write(out, node.identifier(), members.toByteArray());
                i = next + 1;
                continue;
            }
            if (node.present) {
                if (node.identifier() == BerElement.ANY_TAG || node instanceof DecodeBuffer)
                    out.write(node.data, node.offset, node.length);
                else
                    write(out, node.identifier(), node.contents());
            }
            i++;
        }
        return i;
    }

    private static void write(ByteArrayOutputStream out, int identifier, byte[] contents) {
        out.write(identifier);
        int n = contents.length;
        if (n < 0x80) {
            out.write(n);
        } else {
            int octets = n > 0xFFFFFF ? 4 : n > 0xFFFF ? 3 : n > 0xFF ? 2 : 1;
            out.write(0x80 | octets);
            for (int k = octets - 1; k >= 0; k--)
                out.write(n >>> (8 * k));
        }
        out.write(contents, 0, n);
    }

    /** Makes the next encode take the elements' current values. */
    void prepare() {
        encoding = null;
    }

    /** Begins a decode, whole or in pieces: what an earlier decode found or held is forgotten. */
    void reset() {
        start();
        pendingLength = 0;
        complete = false;
    }

    /** Whether the decode begun by reset has decoded the template. */
    boolean isComplete() {
        return complete;
    }

    /** Decodes the template from data at offset (after reset); returns the octets consumed. */
    int decode(byte[] data, int offset) throws BerException {
        int consumed = decodeRange(data, offset, data.length - offset);
        end();
        complete = true;
        return consumed;
    }

    /**
     * Takes, of length octets of data at offset, those of the template's element not yet taken;
     * once they are whole, decodes them. Returns the octets taken.
     */
    int decodeUpdate(byte[] data, int offset, int length) throws BerException {
        int taken = 0;
        while (!complete && taken < length) {
            int whole = pendingWhole();
            int n = whole == 0 ? 1 : Math.min(whole - pendingLength, length - taken);
            if (pendingLength + n > pendingBytes.length)
                pendingBytes = Arrays.copyOf(pendingBytes, Math.max(pendingLength + n, 2 * pendingBytes.length));
            System.arraycopy(data, offset + taken, pendingBytes, pendingLength, n);
            pendingLength += n;
            taken += n;
            if (pendingLength == pendingWhole()) {
                decode(Arrays.copyOf(pendingBytes, pendingLength), 0);
                pendingLength = 0;
            }
        }
        return taken;
    }

    /** The length of the pending element's whole encoding; 0 while its length octets are not all in. */
    private int pendingWhole() throws BerException {
        if (pendingLength < 2)
            return 0;
        int first = pendingBytes[1] & 0xFF;
        if (first == 0x80)
            throw new BerException("Indefinite length not supported.");
        int header = first < 0x80 ? 2 : 2 + (first & 0x7F);
        return pendingLength < header ? 0 : header + readLength(pendingBytes, 1);
    }

    /** Begins a decode: what an earlier decode found is forgotten. */
    void start() {
        for (BerElement node : nodes)
            node.clearDecoded();
        decoding = true;
    }

    /** Decodes length bytes of data from offset into the template; returns the bytes consumed. */
    int decodeRange(byte[] data, int offset, int length) throws BerException {
        if (!decoding)
            throw new BerException("Decode not started.");
        int[] at = { offset };
        int next = decode(0, data, at, offset + length, true);
        if (next != nodes.length)
            throw new BerException("End of container without its begin.");
        return at[0] - offset;
    }

    void end() {
        decoding = false;
    }

    /**
     * Decodes the elements from index i up to the end of their container from data at at[0],
     * not past end; an element that does not match is skipped where optional (or where the
     * container is absent, which inside is false); returns the index after the container's end.
     */
    private int decode(int i, byte[] data, int[] at, int end, boolean inside) throws BerException {
        while (i < nodes.length && !nodes[i].isEndOfContainer())
            i = decodeOne(i, data, at, end, inside);
        return i;
    }

    /** Decodes the element at index i (a container with its members); returns the next index. */
    private int decodeOne(int i, byte[] data, int[] at, int end, boolean inside) throws BerException {
        BerElement node = nodes[i];
        if (node.isChoice()) {
            boolean chosen = false;
            int j = i + 1;
            while (j < nodes.length && !nodes[j].isEndOfContainer()) {
                boolean take = inside && !chosen && at[0] < end && startsWith(j, data[at[0]] & 0xFF);
                j = decodeOne(j, data, at, end, take);
                chosen |= take;
            }
            if (j >= nodes.length)
                throw new BerException("Container without its end.");
            if (inside && !chosen && !node.isOptional())
                throw new BerException("Missing element " + (i + 1) + " of the encoding.");
            node.present = chosen;
            return j + 1;
        }
        boolean match = inside && at[0] < end && node.verifyChildren(data[at[0]] & 0xFF, nodes, i);
        if (!match && inside && !node.isOptional())
            throw new BerException("Missing element " + (i + 1) + " of the encoding.");
        int start = at[0];
        int contents = 0, stop = 0;
        if (match) {
            contents = contentsStart(data, start, end);
            if ((data[start + 1] & 0xFF) == 0x80)
                throw new BerException("Indefinite length not supported.");
            stop = contents + readLength(data, start + 1);
            if (stop > end || stop < contents)
                throw new BerException("Length out of range.");
        }
        if (node.isContainer()) {
            if (match) {
                node.decoded(data, start, contents, stop);
                at[0] = contents;
            }
            int next = decode(i + 1, data, at, match ? stop : end, match);
            if (match && at[0] != stop)
                throw new BerException("Extra data in a container.");
            if (next >= nodes.length)
                throw new BerException("Container without its end.");
            return next + 1;
        }
        if (match) {
            node.decoded(data, start, contents, stop);
            at[0] = stop;
        }
        return i + 1;
    }

    /** Whether the element at index i (a CHOICE: one of its alternatives) takes the identifier. */
    private boolean startsWith(int i, int identifier) throws BerException {
        if (!nodes[i].isChoice())
            return nodes[i].verifyChildren(identifier, nodes, i);
        for (int j = i + 1; j < nodes.length && !nodes[j].isEndOfContainer(); j = skip(j))
            if (startsWith(j, identifier))
                return true;
        return false;
    }

    /** The index after the element at index i, a container with its members and end. */
    private int skip(int i) {
        if (!nodes[i].isContainer())
            return i + 1;
        int j = i + 1;
        while (j < nodes.length && !nodes[j].isEndOfContainer())
            j = skip(j);
        return j + 1;
    }

    private static int contentsStart(byte[] data, int start, int end) throws BerException {
        if (start + 1 >= end)
            throw new BerException("Encoding too short.");
        int first = data[start + 1] & 0xFF;
        return first < 0x80 ? start + 2 : start + 2 + (first & 0x7F);
    }

    private static int readLength(byte[] data, int at) throws BerException {
        int first = data[at] & 0xFF;
        if (first < 0x80)
            return first;
        int octets = first & 0x7F;
        if (octets > 4 || at + octets >= data.length)
            throw new BerException("Length out of range.");
        int n = 0;
        for (int k = 1; k <= octets; k++)
            n = (n << 8) | (data[at + k] & 0xFF);
        return n;
    }
}
