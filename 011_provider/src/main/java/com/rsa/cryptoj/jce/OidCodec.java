/*
 * Converts OBJECT IDENTIFIER content octets to dotted decimal text and back. Each subidentifier is
 * written in base 128, with the high bit marking that more octets follow. The first subidentifier
 * carries the first two arcs as 40 times the first arc plus the second.
 */
package com.rsa.cryptoj.jce;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/** OBJECT IDENTIFIER content octets to and from dotted text. */
final class OidCodec {

    private OidCodec() {
    }

    static String decode(byte[] content, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        BigInteger value = BigInteger.ZERO;
        boolean first = true;
        for (int i = offset; i < offset + length; i++) {
            value = value.shiftLeft(7).or(BigInteger.valueOf(content[i] & 0x7f));
            if ((content[i] & 0x80) == 0) {
                if (first) {
                    // Values of 80 and up all belong to arc 2: 85 gives "2.5", while 43 gives
                    // "1.3".
                    int arc = value.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : value.intValue() / 40;
                    sb.append(arc).append('.').append(value.subtract(BigInteger.valueOf(arc * 40L)));
                    first = false;
                } else {
                    sb.append('.').append(value);
                }
                value = BigInteger.ZERO;
            } else if (i == offset + length - 1) {
                throw new Asn1Exception("Truncated object identifier.");
            }
        }
        return sb.toString();
    }

    static byte[] encode(String oid) {
        String[] arcs = oid.split("\\.");
        if (arcs.length < 2) {
            throw new Asn1Exception("Invalid object identifier: " + oid);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 1; i < arcs.length; i++) {
            BigInteger value = new BigInteger(arcs[i]);
            if (i == 1) {
                value = value.add(BigInteger.valueOf(40L * Integer.parseInt(arcs[0])));
            }
            // Seven bits go in each group, with at least one group so that 0 still gives one
            // octet. For example, 840 has 10 bits, so it takes two groups and encodes as the
            // octets 0x86 0x48.
            int groups = Math.max(1, (value.bitLength() + 6) / 7);
            for (int g = groups - 1; g >= 0; g--) {
                int bits = value.shiftRight(7 * g).intValue() & 0x7f;
                out.write(g > 0 ? bits | 0x80 : bits);
            }
        }
        return out.toByteArray();
    }
}
