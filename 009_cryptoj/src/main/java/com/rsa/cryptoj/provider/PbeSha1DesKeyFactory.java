/*
 * PBEWithSHA1AndDES key factory. Its no-argument constructor uses the default context.
 */
package com.rsa.cryptoj.provider;

public class PbeSha1DesKeyFactory extends PBEKeyFactory
{
	public PbeSha1DesKeyFactory()
	{
		this( DefaultRandom.getDefault());
	}

	public PbeSha1DesKeyFactory( FipsContext ctx )
	{
		super( "PBEWithSHA1AndDES", ctx );
	}
}
