/*
 * Shared behaviour for keys that take no parameters. Any non-empty parameter array is refused, and
 * getParameters always returns a fresh empty array. The type is always JAVA, and the name comes
 * from whatever algorithm the subclass returns.
 */
package com.rsa.cryptoj.provider;

abstract class AbstractKeyBase
  extends MacCore
  implements SecretKeyParameters
{
  static final String CLEAR_NAME = "Clear";
  static final String NOT_IMPLEMENTED_MESSAGE = "Not yet implemented.";
  static final String INCORRECT_KEY_TYPE_MESSAGE = "Incorrect key type.";
  static final String INVALID_KEY_TYPE_MESSAGE = "Invalid key type.";
  static final String CANNOT_WRAP_MESSAGE = "Cannot wrap key.";
  static final String CANNOT_UNWRAP_MESSAGE = "Cannot unwrap key.";
  static final String NO_PARAMETERS_MESSAGE = "Expected no algorithm parameters.";
  
  public void process(int[] params)
    throws SecurityParamException
  {
    // Null and zero-length arrays both pass; even a one-element array such as {0} throws.
    if ((params != null) && (params.length != 0)) {
      throw new SecurityParamException("Expected no algorithm parameters.");
    }
  }
  
  public int[] getParameters()
  {
    return new int[0];
  }
  
  public ImplementationType getKeyType()
  {
    return ImplementationType.JAVA;
  }
  
  public abstract AlgorithmBase getAlgorithm();

  public String getName()
  {
    return getAlgorithm().getName();
  }
  
  public void setKeySize(int keySize) {}
  
  public Object clone()
  {
    try
    {
      // The copy is the shallow one from Object.clone, and the checked exception is rethrown
      // unchecked as DataException.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
    }
  }
  
  public void reset() {}
}
