/*
 * Wraps a Java HMAC engine, made from the given context, in KeyGeneratorBase with 160; the
 * no-argument constructor uses the default context.
 */
package com.rsa.cryptoj.provider;

public class OaepSha1Engine extends KeyGeneratorBase
{
   public OaepSha1Engine()
   {
       this(DefaultRandom.getDefault());
   }

	public OaepSha1Engine(FipsContext generator)
	{
        super(Mode.getInstance(CipherAlgorithm.HMAC, ImplementationType.JAVA).create(generator), 160, generator);
    }
}
