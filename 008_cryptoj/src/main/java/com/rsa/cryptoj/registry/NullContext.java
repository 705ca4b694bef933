package com.rsa.cryptoj.registry;

/**
 * A context whose createData returns null every time, so it never carries data.
 */
final class NullContext
  extends ContextBase
{
  ContextData createData()
  {
    return null;
  }
}
