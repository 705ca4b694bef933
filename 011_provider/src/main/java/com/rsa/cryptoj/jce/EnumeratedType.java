/*
 * Describes the ASN.1 ENUMERATED type (universal tag 10). It turns BigInteger or other Number
 * values into EnumeratedValue nodes, and decodes content octets into a value after dropping
 * redundant sign bytes. withTagging creates re-tagged copies that still pass 10 as the underlying
 * tag.
 */
package com.rsa.cryptoj.jce;

import java.math.BigInteger;

public final class EnumeratedType extends AbstractAsn1Type
{
    
    private EnumeratedType(int tagClass, int tagNumber, String name)
    {
        super(tagClass, tagNumber, 10, name);
    }

    private EnumeratedType()
    {
        this(-1, 10, null);
    }

    /**
     * Numbers other than BigInteger are narrowed through longValue, so fractions are truncated.
     * Null and other types fall back to the parent's handling.
     */
    @Override
    Asn1Node fromValue(Object value)
    {
        if (value != null)
        {
            if ((value instanceof BigInteger))
                return new EnumeratedValue(this, (BigInteger)value);
            if ((value instanceof Number))
                return new EnumeratedValue(this, ((Number)value).longValue());
        }
        return super.fromValue(value);
    }

    @Override
    Asn1Tag withTagging(int tagClass, int tagNumber, String name)
    {
        return new EnumeratedType(tagClass, tagNumber, name);
    }

    @Override
    public String toString()
    {
        return super.toString() + "ENUMERATED";
    }

    /**
     * For 00 00 05 the scan passes both zeros and the final step back lands on 05, giving 05. For
     * 00 00 80 it stops at 80, steps back once because of its sign bit and again at the end,
     * keeping 00 80. A lone 00 or FF stays one byte, and empty content throws.
     */
    @Override
    Asn1Node fromBytes(byte[] content)
    {
        if (content != null)
        {
            if (content.length <= 0)
                throw new Asn1Exception("Empty content for EnumeratedValue.");
            // skip redundant leading 0x00 / 0xFF sign bytes
            int offset = 0;
            int first = content[(offset++)];
            int next;
            if (first == 0)
                while (content.length - offset > 0)
                {
                    next = content[(offset++)];
                    if (next == 0)
                        continue;
                    if (next < 0)
                        offset--;
                    break;
                }
            else if (first == -1)
                while (content.length - offset > 0)
                {
                    next = content[(offset++)];
                    if (next == -1)
                        continue;
                    if (next >= 0)
                        offset--;
                    break;
                }
            offset--;
            return new EnumeratedValue(this, BufferUtil.copyRange(content, offset, content.length - offset));
        }
        throw new IllegalArgumentException("The content parameter is null.");
    }

    public static final EnumeratedType INSTANCE = new EnumeratedType();

}
