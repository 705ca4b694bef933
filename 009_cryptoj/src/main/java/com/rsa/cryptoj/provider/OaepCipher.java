/*
 * Base for an RSA cipher SPI whose constructor builds a JAVA-type engine handler for the
 * RsaAlgorithm and block operations for the padding scheme, both bound to the FIPS context. Key
 * setup chooses the engine call by opMode: decrypt and unwrap pass no parameters, while every
 * other mode passes them.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.AsymmetricCipherSpi;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

public abstract class OaepCipher extends AsymmetricCipherSpi
{

  protected static final String ERROR_ALGORITHM_PARAMETERS = "AlgorithmParameters not supported for OAEP.";

  protected CipherEngineApi engineHandler;
  protected CipherBlockOps engineParams;

  public OaepCipher( final String name, final RsaAlgorithm algorithm, final PadScheme padScheme, final FipsContext context )
  {
    super( name, context );
    engineHandler = RsaEngineFactory.getInstance( algorithm, ImplementationType.JAVA ).createImpl( context );
    engineParams  = BlockOpsFactory.forScheme( padScheme ).newBlockOps( context );
  }

  /**
   * Returns the block size, or -1 if it cannot be determined.
   */
  protected int engineGetBlockSize()
  {
    try
    {
      // ensureEngine runs first, and any failure there or in the engine becomes -1 rather than an
      // exception.
      ensureEngine();
      return engine.getBlockSize();
    }
    catch (final Exception e)
    {
      return -1;
    }
  }
  
  public int engineGetOutputSize( int inputBufferLength ) throws IllegalStateException{
    try {
      if(engine != null) {
        return engine.getOutputSize(inputBufferLength);
      }
    }
    catch(CryptoRuntimeException e) {
       // Only the toolkit message is carried into the SecurityException.
       throw new SecurityException("An unexpected exception was thrown from the toolkit: " + e.getMessage());
    }
   
    // Reached only while engine is still null, that is, before initialisation.
    throw new IllegalStateException("Cipher has not been initialized.");
  }

  protected void initPrivate( final CipherMarker key, final ValueBuffer params ) throws InvalidKeyException
  {
    try
    {
      switch ( opMode )
      {
        case Cipher.UNWRAP_MODE:
        case Cipher.DECRYPT_MODE:
          engine.initWithKey( key, null );
          break;
        case Cipher.WRAP_MODE:
        case Cipher.ENCRYPT_MODE:
        // default shares the encrypt branch, so any other opMode value is initialised with the
        // parameters, as for encryption.
        default:
          engine.initWithKeyAndRandom( key, params, null );
          break;
      }
    }
    catch ( final CryptoRuntimeException e )
    {
      // A toolkit failure during key setup surfaces as an InvalidKeyException carrying only its
      // message.
      throw new InvalidKeyException( e.getMessage() );
    }
  }

  protected void initPublic( final PublicKeyParams key, final ValueBuffer params ) throws InvalidKeyException
  {
    try
    {
      switch ( opMode )
      {
        case Cipher.UNWRAP_MODE:
        case Cipher.DECRYPT_MODE:
          engine.initWithSpec( key, null );
          break;
        case Cipher.WRAP_MODE:
        case Cipher.ENCRYPT_MODE:
        default:
          engine.initWithSpecAndRandom( key, params, null );
          break;
      }
    }
    catch ( final CryptoRuntimeException e )
    {
      throw new InvalidKeyException( e.getMessage() );
    }
  }
}
