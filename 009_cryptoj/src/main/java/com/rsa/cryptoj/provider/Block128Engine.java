/*
 * Key generator that gives KeyGeneratorBase a Java HMAC mode, the value 128 and a context, which
 * defaults to DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class Block128Engine
  extends KeyGeneratorBase
{
  public Block128Engine()
  {
    this(DefaultRandom.getDefault());
  }
  

  public Block128Engine(FipsContext ctx)
  {
    super(Mode.getInstance(CipherAlgorithm.HMAC, ImplementationType.JAVA).create(ctx), 128, ctx);
  }
}
