/*
 * Formats a Date in UTC into ASCII content octets. The seconds keep only nonzero fractional
 * digits, and a "Z" is always appended. TYPE is the universal class-0 tag number 24.
 */
package com.rsa.cryptoj.jce;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A GeneralizedTime value, in DER's form:
 * UTC, "Z", fractional seconds only when not zero and without trailing zeros.
 */
final class AsnGeneralizedTime extends ByteContent {

    static final Asn1Tag TYPE = UniversalType.INSTANCE.withTagging(0, 24, null);

    AsnGeneralizedTime(Date time) {
        super(TYPE, format(time));
    }

    private AsnGeneralizedTime(Asn1Tag type, byte[] content) {
        super(type, content);
    }

    private static byte[] format(Date time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss.SSS", Locale.ROOT);
        // Fixing the zone to UTC makes the text independent of the default time zone, and
        // Locale.ROOT keeps the digits ASCII.
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Trailing zeros go, with the dot too if nothing is left after it. Seconds that format as
        // 05.500 end in 05.5Z, and 05.000 ends in 05Z.
        String text = f.format(time).replaceFirst("\\.?0*$", "") + "Z";
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag) {
        return new AsnGeneralizedTime(tag, content);
    }
}
