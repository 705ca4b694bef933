/*
 * Declares a key-parameter holder that joins the processor, copy, reset and key-holder contracts
 * with parameter processing, key size and key setting, key validation and key-type lookup.
 */
package com.rsa.cryptoj.provider;

public interface SecretKeyParameters extends IntArrayProcessor, Copyable, Resettable,
      KeyHolder
{
  public void                process( int[] params ) throws SecurityParamException;
  public int[]               getParameters();
  public void                setKeySize( int keysize );
  public void                setKey( BigNumber key ) throws CryptoException3;
  public void                validateKey( BigNumber key ) throws CryptoException3;
  public ImplementationType  getKeyType();
}
