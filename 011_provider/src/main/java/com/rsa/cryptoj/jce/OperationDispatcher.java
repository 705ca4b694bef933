package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.CryptoModule;

/**
 * Invoke the proper operation on an AlgorithmPolicy based on the
 * OperationID value.
 */

public class OperationDispatcher {

  /**
   * The only accepted operation IDs.
   */
  public static final int OPERATION_PRIMARY = 0;
  public static final int OPERATION_SECONDARY = 1;

  /**
   * Call to dispatch operations to the targetPolicy
   */
  public static void dispatch(int operationID, CryptoModule module, AlgInputParams params)
  {
    /* Set up the algo policy */
    AlgorithmPolicy targetPolicy = ((PolicyModule)module).getPolicy();

    // The module must be a PolicyModule, or the cast above throws ClassCastException. Any other ID
    // throws an Error, not an exception.
    switch (operationID)
      {
      case OPERATION_PRIMARY:
        (targetPolicy).applyPrimary(params);
        break;
      case OPERATION_SECONDARY:
        (targetPolicy).applySecondary(params);
        break;
      default:
        throw new Error("Unknown operationID.");
      }
  }
}
