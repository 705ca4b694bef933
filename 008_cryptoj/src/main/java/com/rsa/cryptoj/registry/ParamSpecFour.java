/*
 * Reports SPEC_FOUR_KIND for kinds A and B and SPEC_FOUR_SECONDARY for C, passing the format to
 * ParamSpecBase.
 */
package com.rsa.cryptoj.registry;

final class ParamSpecFour extends ParamSpecBase
{
  ParamSpecFour(String format)
  {
    super(format);
  }

  KeyKind getKindA()
  {
    return KeyKind.SPEC_FOUR_KIND;
  }

  KeyKind getKindB()
  {
    return KeyKind.SPEC_FOUR_KIND;
  }

  KeyKind getKindC()
  {
    return KeyKind.SPEC_FOUR_SECONDARY;
  }
}
