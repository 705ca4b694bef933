/*
 * Encodes a Date as DER UTCTime content, the ASCII digits of the UTC time followed by Z, under the
 * universal UTCTime tag or an implicit one.
 */
package com.rsa.cryptoj.jce;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** A UTCTime value in DER's form, YYMMDDHHMMSSZ, as CertUtil.encodeTime writes it. */
final class AsnUtcTime extends ByteContent {

    /**
     * Universal class with tag number 23, UTCTime's own tag.
     */
    static final Asn1Tag TYPE = UniversalType.INSTANCE.withTagging(0, 23, null);

    AsnUtcTime(Date time) {
        super(TYPE, format(time));
    }

    private AsnUtcTime(Asn1Tag type, byte[] content) {
        super(type, content);
    }

    /**
     * Builds a new formatter on each call and sets it to UTC, so the local zone never shifts the
     * hours; the year keeps only its last two digits.
     */
    private static byte[] format(Date time) {
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(time).getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        // Only the tag changes: the content bytes carry over as they are.
        return new AsnUtcTime(tag, content);
    }
}
