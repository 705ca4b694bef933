/*
 * Curve factory whose create() returns a new SecondaryValueBuffer on each call.
 */
package com.rsa.cryptoj.provider;

final class SecondaryBufferFactory
  extends CurveFactoryBase
{
  ValueBuffer create()
  {
    return new SecondaryValueBuffer();
  }
}
