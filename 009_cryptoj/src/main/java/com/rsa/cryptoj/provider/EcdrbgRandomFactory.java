/*
 * Engine factory whose create() returns a new Drbg on each call.
 */
package com.rsa.cryptoj.provider;

final class EcdrbgRandomFactory
  extends EngineFactory
{
  ValueBuffer create()
  {
    return new Drbg();
  }
}
