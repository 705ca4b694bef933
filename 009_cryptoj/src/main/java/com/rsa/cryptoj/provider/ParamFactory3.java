package com.rsa.cryptoj.provider;

/**
 * Single-method interface that builds a KeyContext from params and a mode.
 */
public interface ParamFactory3
{
  /**
   * Create a Params Context
   * @param params - params for initializing the context
   * @param mode - the mode
   * @return KeyContext
   */
  KeyContext createParams(ValueBuffer params, int mode);
}
