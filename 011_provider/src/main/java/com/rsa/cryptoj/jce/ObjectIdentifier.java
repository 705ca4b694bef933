/*
 * ASN.1 OBJECT IDENTIFIER type that turns a String, int[] or long[] value, or content bytes
 * decoded by OidCodec, into Asn1Encoded nodes tied to this type. Retagging builds a new instance
 * with the requested class and number.
 */
package com.rsa.cryptoj.jce;

public final class ObjectIdentifier extends AbstractAsn1Type
{
	/**
	 * Shared instance with tag number 6, the universal tag for OBJECT IDENTIFIER.
	 */
	public static final ObjectIdentifier INSTANCE = new ObjectIdentifier();

	private ObjectIdentifier()
	{
		this(-1, 6, null);
	}

	private ObjectIdentifier(int paramClass, int number, String implicitValue)
	{
		// Every instance passes 6 as the third argument, whatever class and number it is retagged
		// with.
		super(paramClass, number, 6, implicitValue);
	}

	@Override
	Asn1Node fromValue(Object value)
	{
		// Accepts a String, int[] or long[] value. Anything else, including null, goes to the
		// superclass.
		if (value != null)
		{
			if (value instanceof String)
			{
				return new Asn1Encoded(this, (String) value);
			}

			if (value instanceof int[])
			{
				return new Asn1Encoded(this, (int[]) value);
			}

			if (value instanceof long[])
			{
				return new Asn1Encoded(this, (long[]) value);
			}

		}
		return super.fromValue(value);
	}

	@Override
	Asn1Tag withTagging(int tagClass, int tagNumber, String implicitValue)
	{
		// A new instance is returned, so the shared INSTANCE is never changed.
		return new ObjectIdentifier(tagClass, tagNumber, implicitValue);
	}

	@Override
	public String toString()
	{
		return super.toString() + "OBJECT IDENTIFIER";
	}

	@Override
	Asn1Node fromBytes(byte[] content)
	{

		// Null content is a caller error (IllegalArgumentException), while empty content is an
		// encoding error (Asn1Exception).
		if (content == null)
		{
			throw new IllegalArgumentException("content parameter is null.");
		}
		else if (content.length <= 0)
		{
			throw new Asn1Exception("Empty content for Object Identifier.");
		}
		else
		{
			return new Asn1Encoded(this, OidCodec.decode(content, 0, content.length));
		}

	}

}
