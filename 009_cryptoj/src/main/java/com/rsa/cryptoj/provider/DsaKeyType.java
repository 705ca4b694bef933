package com.rsa.cryptoj.provider;

/**
 * Kinds A and B (the key factory, the pair generator) are the same, and C (the parameters) is the
 * shared NONE. 008's ParamSpecOne, moved here.
 */
final class DsaKeyType extends KeyType2
{
  DsaKeyType(String format)
  {
    super(format);
  }

  KeyFactoryLoader getKeyFactory()
  {
    return KeyFactoryLoader.DSA_KEY;
  }

  KeyFactoryLoader getKeyPairGenerator()
  {
    return KeyFactoryLoader.DSA_KEY;
  }

  KeyFactoryLoader getParamGenerator()
  {
    return KeyFactoryLoader.NONE;
  }
}
