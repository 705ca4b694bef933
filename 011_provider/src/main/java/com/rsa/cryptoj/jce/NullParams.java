/*
 * An ASN.1 node with empty content whose instances all compare equal and share hash code 0;
 * retagging returns another NullParams carrying the new tag.
 */
package com.rsa.cryptoj.jce;

public final class NullParams extends ByteContent
{

	public NullParams()
	{
		this(ParamTypeTag.INSTANCE);
	}

	public NullParams(ParamTypeTag paramType)
	{
		super(paramType, new byte[0]);
	}

	@Override
	Asn1Node withImplicitTag(Asn1Tag type)
	{
		return new NullParams((ParamTypeTag) type);
	}

	@Override
	public int hashCode()
	{
		return 0;
	}

	@Override
	public boolean equals(Object other)
	{
		return other != null && other instanceof NullParams;
	}

	@Override
	public String toString()
	{
		return "null";
	}
}
