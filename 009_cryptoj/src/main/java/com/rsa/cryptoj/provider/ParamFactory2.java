/*
 * Wraps a BigNum in a new BlockTransform, and the second overload also passes a boolean flag to
 * the constructor.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public final class ParamFactory2 implements Serializable
{
  public BlockTransform create(BigNum value)
  {
    return new BlockTransform(value);
  }

  public BlockTransform create(BigNum value, boolean flag) {
    return new BlockTransform(value, flag);
  }
}
