package com.rsa.cryptoj.provider;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A SET OF (or SEQUENCE OF) in an ASN.1 template (used by 008's Pkcs11Keys and DsaPrivateKeyImpl):
 * one element of the template whose members all take the form of the member element it is built
 * with, an element kept whole. A decode (BER, definite lengths) gives the members in their order
 * (count, get); an encode writes them in DER's order for a SET OF, their encodings ascending as
 * octet strings.
 */
public class BerSequence extends BerElement {

    private final DecodeBuffer member;
    private final List<DecodeBuffer> members = new ArrayList<DecodeBuffer>();

    public BerSequence(int tag, int typeFlags, DecodeBuffer member) {
        super(tag, typeFlags);
        this.member = member;
    }

    /** Its members are not in the template: it is one element. */
    boolean isContainer() {
        return false;
    }

    public int count() {
        return members.size();
    }

    /** The member at index, its whole encoding at data, offset, length. */
    public DecodeBuffer get(int index) {
        return members.get(index);
    }

    void decoded(byte[] buffer, int start, int contents, int end) throws BerException {
        super.decoded(buffer, start, contents, end);
        members.clear();
        for (int at = contents; at < end;) {
            DecodeBuffer next = new DecodeBuffer(member.tag | member.flags);
            BerProcessor processor = new BerProcessor(new BerElement[] { next });
            processor.start();
            at += processor.decodeRange(buffer, at, end - at);
            processor.end();
            members.add(next);
        }
    }

    byte[] contents() {
        byte[][] encodings = new byte[members.size()][];
        for (int i = 0; i < encodings.length; i++)
            encodings[i] = Arrays.copyOfRange(members.get(i).data, members.get(i).offset,
                members.get(i).offset + members.get(i).length);
        if (((flags >> 8) & 0xFF) == 0x31)
            Arrays.sort(encodings, BerSequence::compare);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] encoding : encodings)
            out.write(encoding, 0, encoding.length);
        return out.toByteArray();
    }

    /** X.690 11.6: octet by octet, unsigned, the shorter padded with zero octets. */
    private static int compare(byte[] a, byte[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] & 0xFF : 0, y = i < b.length ? b[i] & 0xFF : 0;
            if (x != y)
                return x - y;
        }
        return 0;
    }

    void clearDecoded() {
        super.clearDecoded();
        members.clear();
    }
}
