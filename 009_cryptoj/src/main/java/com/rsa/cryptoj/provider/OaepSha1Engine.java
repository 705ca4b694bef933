package com.rsa.cryptoj.provider;

public class OaepSha1Engine extends KeyGeneratorBase
{
   public OaepSha1Engine()
   {
       // With no context given, the default random source is used.
       this(DefaultRandom.getDefault());
   }

	public OaepSha1Engine(FipsContext generator)
	{
        super(CipherFactory2.getInstance(EnumFamily.HMAC, ImplementationType.DEFAULT).create(generator), 160, generator);
    }
}
