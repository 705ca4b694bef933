package com.rsa.cryptoj.registry;

/**
 * Kinds A and B are the same, and C is the shared COMMON_KIND.
 */
final class ParamSpecThree extends ParamSpecBase
{
  ParamSpecThree(String format)
  {
    super(format);
  }

  KeyKind getKindA()
  {
    return KeyKind.SPEC_THREE_KIND;
  }

  KeyKind getKindB()
  {
    return KeyKind.SPEC_THREE_KIND;
  }

  KeyKind getKindC()
  {
    return KeyKind.COMMON_KIND;
  }
}
