/*
 * A provider specification whose getProvider always answers ProviderHolder.ALTERNATE_PROVIDER.
 */
package com.rsa.cryptoj.provider;

final class PkcsProfile extends ProviderSpec
{
  PkcsProfile(String paramString)
  {
    super(paramString);
  }

  ProviderHolder getProvider()
  {
    return ProviderHolder.ALTERNATE_PROVIDER;
  }
}
