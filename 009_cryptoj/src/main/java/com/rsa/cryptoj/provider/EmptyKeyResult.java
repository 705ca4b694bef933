/*
 * Key pair factory whose createEngine() always returns null.
 */
package com.rsa.cryptoj.provider;

final class EmptyKeyResult
  extends KeyPairFactory
{
  KeyPairEngine createEngine()
  {
    return null;
  }
}
