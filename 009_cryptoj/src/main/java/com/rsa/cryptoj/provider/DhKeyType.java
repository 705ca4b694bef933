package com.rsa.cryptoj.provider;

/**
 * Kinds A and B (the key factory, the pair generator) are the same, and C (the parameters) is the
 * shared NONE. 008's ParamSpecThree, moved here.
 */
final class DhKeyType extends KeyType2
{
  DhKeyType(String format)
  {
    super(format);
  }

  KeyFactoryLoader getKeyFactory()
  {
    return KeyFactoryLoader.DH_KEY;
  }

  KeyFactoryLoader getKeyPairGenerator()
  {
    return KeyFactoryLoader.DH_KEY;
  }

  KeyFactoryLoader getParamGenerator()
  {
    return KeyFactoryLoader.NONE;
  }
}
