/*
 * Curve factory whose create() returns a new DefaultValueBuffer on each call.
 */
package com.rsa.cryptoj.provider;

final class DefaultBufferFactory
  extends CurveFactoryBase
{
  ValueBuffer create()
  {
    return new DefaultValueBuffer();
  }
}
