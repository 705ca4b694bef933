package com.rsa.cryptoj.provider;

/**
 * Single-method interface that builds a AlgorithmSpec from params and a mode.
 */
public interface ParamFactory3
{
  /**
   * Create a Params Context
   * @param params - params for initializing the context
   * @param mode - the mode
   * @return AlgorithmSpec
   */
  AlgorithmSpec createParams(ValueBuffer params, int mode);
}
