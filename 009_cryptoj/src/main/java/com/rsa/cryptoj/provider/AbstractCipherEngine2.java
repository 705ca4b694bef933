/*
 * Adapts an AbstractPbeCipher, held in engine, to the Capabilities operations: most methods
 * forward straight to it, the two init methods turn its checked exceptions into CryptoException3,
 * and clone gives each copy its own engine clone. Subclasses supply the name, sizes, spec,
 * capabilities and key and parameter checks. Padding is reported as none, and the streaming sign
 * and verify updates are refused. engine must be assigned before any forwarding call, since none
 * of them checks it for null.
 */
package com.rsa.cryptoj.provider;

/**
 * Base class whose operations delegate to an internal
 * <code>AbstractPbeCipher</code>.
 */
public abstract class AbstractCipherEngine2 extends MacCore
  implements Capabilities
{
  /* The implementation that performs the work */
  AbstractPbeCipher engine;

  /**
   * Sets the FIPS context.
   *
   * @param fipsContext the FIPS context.
   */
  public void setContext( final FipsContext fipsContext )
  {
    // The context is kept in the inherited field and also handed to the engine, so both use the
    // same FIPS context.
    context = fipsContext;
    engine.setProvider( fipsContext );
  }

  public void acceptKeyType( final KeyFactoryBase keyFactoryBase )
  {
    // A null factory is ignored, leaving whatever spec the engine already has.
    if( null != keyFactoryBase ) engine.setSpec( keyFactoryBase );
  }

  public abstract void process( int[] onParams ) throws SecurityParamException;
  public abstract int[] getSizes();
  public abstract AlgorithmBase getSpec();
  public abstract String getName();

  public ImplementationType getType()
  {
    // Reads through the engine's keyParams, so that field must be set on the engine first.
    return engine.keyParams.getKeyType();
  }

  public PadScheme2 getPadScheme() {
    return PadScheme2.NO_PAD;
  }

  public int getBlockSize()
  {
    return engine.getKeyType();
  }

  public int getKeySize()
  {
    return engine.getKeySize();
  }

  public abstract long getCapabilities();

  public boolean isPadded()
  {
    return false;
  }

  public int getOutputSize()
  {
    return engine.getIvSize();
  }

  public abstract boolean supportsKey( CipherEngine7 cipherEngine7 );

  public abstract boolean supportsParams( BlockTransform3 blockTransform3 );

  public void setIv( final byte[] iv, final int i ) throws KeyFormatException, SecurityParamException
  {
    // Both arguments go unchanged to engine.initKey, whose exceptions propagate to the caller.
    engine.initKey( iv, i );
  }

  public boolean isReady()
  {
    // Reports ready exactly when the engine's hasRandom returns false.
    return ! engine.hasRandom();
  }

  /**
   * Flags are not kept: setPaddingMode discards its value and getPaddingMode always returns 0.
   */
  public void setPaddingMode(int s) {}

  public int getPaddingMode() { return 0; }
  
  public void initDecrypt( final CipherMarker cipherMarker, final CipherEngine7 cipherEngine7, final BlockTransform3 blockTransform3, final ValueBuffer valueBuffer, final AlgorithmState[] algorithmState ) throws CryptoException3
  {
    try
    {
      engine.initialize( cipherMarker, cipherEngine7, blockTransform3, valueBuffer, algorithmState );
    }
    catch ( final SecurityParamException e )
    {
      // The replacement message names the algorithm through getName().
      throw new CryptoException3( "Cannot initialize for " + getName() + " without the system parameters." );
    }
    catch ( final ProviderException2 e )
    {
      // Any other provider failure is wrapped as the cause.
      throw new CryptoException3( e );
    }
  }

  public void finishDecrypt() throws ProviderException2 {}

  public void initEncrypt( final PublicKeyParams publicKeyParams, final CipherEngine7 cipherEngine7, final BlockTransform3 blockTransform3, final ValueBuffer valueBuffer, final AlgorithmState[] algorithmState ) throws CryptoException3
  {
    try
    {
      engine.initialize( publicKeyParams, cipherEngine7, blockTransform3, valueBuffer, algorithmState );
    }
    catch ( final SecurityParamException e )
    {
      throw new CryptoException3( "Cannot initialize for " + getName() + " without the system parameters." );
    }
    catch ( final ProviderException2 e )
    {
      throw new CryptoException3( e );
    }
  }

  public void finishEncrypt() throws ProviderException2 {}

  public void signUpdate( final byte[] bytes, final int i, final int j ) throws ProviderException2, CryptoException
  {
    // Only whole-block processBlock and verifyBlock are supported; both update calls throw every
    // time.
    throw new ProviderException2( "Improper call to signUpdate." );
  }

  public void verifyUpdate( final byte[] bytes, final int i, final int j ) throws ProviderException2, CryptoException
  {
    throw new ProviderException2( "Improper call to verifyUpdate." );
  }

  public int processBlock( final byte[] bytes, final int i, final int j, final CipherEngine7 cipherEngine7, final BlockTransform3 blockTransform3, final byte[] bytes2, final int k )
  {
    try
    {
      return engine.writeSignature( bytes, i, j, cipherEngine7, blockTransform3, bytes2, k );
    }
    catch ( final Exception e )
    {
      // Any exception is rethrown as the unchecked DataException, so it is not mistaken for empty output.
      throw new DataException( "Block processing failed.", e );
    }
  }

  public boolean verifyBlock( final byte[] bytes, final int i, final int j, final CipherEngine7 cipherEngine7, final BlockTransform3 blockTransform3, final byte[] bytes2, final int k, final int l )
  {
    try
    {
      return engine.verifySignature( bytes, i, j, cipherEngine7, blockTransform3, bytes2, k, l );
    }
    catch ( final Exception e )
    {
      // Any exception from verifySignature, checked or unchecked, is reported as a failed
      // verification rather than thrown.
      return false;
    }
  }

  public byte[] wrapKey( final CipherEngine7 cipherEngine7, final BlockTransform3 blockTransform3, final String algorithm, final boolean pad ) throws KeyFormatException
  {
    return engine.processKey( cipherEngine7, blockTransform3, algorithm, pad );
  }

  public Object clone()
  {
    AbstractCipherEngine2 adapter = null;
    try
    {
      // super.clone makes a shallow copy, so the engine reference must be replaced below.
      adapter = (AbstractCipherEngine2) super.clone();
    }
    catch ( final CloneNotSupportedException e )
    {
      throw new DataException( "Object.clone() unexpectedly threw CloneNotSupportedException.", e );
    }
    // Without its own engine clone, a copy would share and disturb the original's cipher state,
    // for example through reset.
    adapter.engine = (AbstractPbeCipher) engine.clone();
    return adapter;
  }

  public void reset()
  {
    engine.reset();
  }

  public void setPadding( final ECParamSet scheme )
  {
    engine.setParams( scheme );
  }
}
