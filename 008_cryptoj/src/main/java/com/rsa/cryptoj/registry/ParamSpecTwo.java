/*
 * Reports SPEC_TWO_KIND for kinds A and B and SPEC_TWO_SECONDARY for C, passing the format to
 * ParamSpecBase.
 */
package com.rsa.cryptoj.registry;

final class ParamSpecTwo extends ParamSpecBase
{
  ParamSpecTwo(String format)
  {
    super(format);
  }

  KeyKind getKindA()
  {
    return KeyKind.SPEC_TWO_KIND;
  }

  KeyKind getKindB()
  {
    return KeyKind.SPEC_TWO_KIND;
  }

  KeyKind getKindC()
  {
    return KeyKind.SPEC_TWO_SECONDARY;
  }
}
