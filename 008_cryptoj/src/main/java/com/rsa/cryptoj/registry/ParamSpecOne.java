package com.rsa.cryptoj.registry;

/**
 * Kinds A and B are the same, and C is the shared COMMON_KIND.
 */
final class ParamSpecOne extends ParamSpecBase
{
  ParamSpecOne(String format)
  {
    super(format);
  }

  KeyKind getKindA()
  {
    return KeyKind.SPEC_ONE_KIND;
  }

  KeyKind getKindB()
  {
    return KeyKind.SPEC_ONE_KIND;
  }

  KeyKind getKindC()
  {
    return KeyKind.COMMON_KIND;
  }
}
