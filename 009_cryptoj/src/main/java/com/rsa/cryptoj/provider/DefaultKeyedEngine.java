/*
 * Engine that gives MacSpiAdapter CurveId.SHA1 and a context; the no-argument constructor uses
 * DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class DefaultKeyedEngine
  extends MacSpiAdapter
{
  public DefaultKeyedEngine()
  {
    this(DefaultRandom.getDefault());
  }
  

  public DefaultKeyedEngine(FipsContext ctx)
  {
    super(CurveId.SHA1, ctx);
  }
}
