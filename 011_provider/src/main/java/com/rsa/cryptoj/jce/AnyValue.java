/*
 * Wraps one complete pre-encoded ASN.1 element, header included, and writes it back byte for byte.
 * Each constructor passes to the package-private one, which reads the length from the element's
 * own header and attaches it to the value type. Later tagging changes skip that read. Equality,
 * hashing and the text form depend only on the stored bytes.
 */
package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class AnyValue extends Asn1Node
{
    
    public AnyValue(UniversalType valueType, ByteBuffer buffer)
    {
        this(valueType, BufferUtil.toBytes(buffer));
    }

    public AnyValue(byte[] encoding)
    {
        this(UniversalType.INSTANCE, encoding);
    }

    public AnyValue(UniversalType valueType, byte[] encoding)
    {
        this(valueType, true, encoding);
    }

    /**
     * Keeps the caller's array rather than a copy. When withEncodedLength is false the type is
     * used unchanged, which is how withImplicitTag rebuilds the value.
     */
    AnyValue(UniversalType valueType, boolean withEncodedLength, byte[] encoding)
    {
        super(withEncodedLength ? valueType.withLength(readLength(encoding)) : valueType, encoding.length, false);
        this.bytes = encoding;
    }

    /**
     * Parses only the leading tag and length, and any read failure becomes an Asn1Exception.
     */
    private static int readLength(byte[] encoding)
    {
        try
        {
            AsnReader reader = AsnReader.create(encoding);
            reader.readHeader();
            return reader.getLength();
        }
        catch (IOException e)
        {
        }
        throw new Asn1Exception("Invalid encoding");
    }

    @Override
    Asn1Node withImplicitTag(Asn1Tag tag)
    {
        // Only a tag of the same class is accepted, and the existing bytes are reused without
        // reading their length again.
        if (tag.getTagClass() != this.type.getTagClass())
            throw new Asn1Exception("The implicit tag of an AnyValue cannot be changed.");
        return new AnyValue((UniversalType) tag, false, this.bytes);
    }

    @Override
    void writeContent(DerOutputStream out)
    {
        // The stored bytes already hold tag and length, so no header is added here; encode and
        // encodeBody both reuse this.
        out.write(this.bytes, 0, this.bytes.length);
    }

    @Override
    void encode(DerOutputStream out)
    {
        writeContent(out);
    }

    @Override
    void encodeBody(DerOutputStream out)
    {
        writeContent(out);
    }

    public boolean isConstructed()
    {
        try
        {
            AsnReader reader = AsnReader.create(this.bytes);
            reader.readHeader();
            return reader.isConstructed();
        }
        catch (IOException e)
        {
        }
        throw new Asn1Exception();
    }

    public byte[] cloneBytes()
    {
        return (byte[])this.bytes.clone();
    }

    public byte[] getBytes()
    {
        return this.bytes;
    }

    public ByteBuffer asByteBuffer()
    {
        return ByteBuffer.wrap(this.bytes);
    }

    @Override
    public int hashCode()
    {
        return BufferUtil.hash(this.bytes);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == null)
            return false;
        if (!(other instanceof AnyValue))
            return false;
        if (other == this)
            return true;
        AnyValue otherValue = (AnyValue)other;
        return Arrays.equals(this.bytes, otherValue.bytes);
    }

    @Override
    public String toString()
    {
        return BufferUtil.toHexString(cloneBytes());
    }

    private final byte[] bytes;
}
