/*
 * Computes HMAC over a caller-chosen digest engine. initialize stores the digest, builds the
 * padded inner and outer keys in keyBuffer and primes the digest with the inner pad; update feeds
 * message bytes; doFinal finishes the inner hash, then hashes outer pad plus inner result into the
 * caller's array. finish re-primes for another message, and reset wipes everything.
 */
package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * A digest engine that implements HMAC with different digest algorithms
 * inside.  This class provides the engine wrapper.
 *
 */
final class HmacEngine extends ContextHolder implements RsaKeyEngine
{
  /**
   * The standard HMAC inner and outer pad bytes, XORed into the key.
   */
  private static final byte INNER_PAD = 0x36;
  private static final byte OUTER_PAD = 0x5C;

  private CipherEngine7 digest;
  private int   blockSize;
  /**
   * Holds blockSize bytes of key XOR inner pad, followed by blockSize bytes of key XOR outer pad.
   */
  private byte[] keyBuffer;	// buffer used for Hmac initialization

  /**
   * @inheritDoc
   */
  public long getCapabilities ()
  {
    return 1;
  }

  /**
   * @inheritDoc
   */
  public ImplementationType getParams() {
    return ImplementationType.JAVA;
  }

  /**
   * @inheritDoc
   */
  public MacType getType() {
    return MacType.HMAC;
  }

  /**
   * @inheritDoc
   */
  public String getName() {
    return "HMAC";
  }

  /**
   * @inheritDoc
   */
  public void importKey( byte[] data, int keyType ) {
    // no-op
  }

  /**
   * @inheritDoc
   */
  public int getBlockSize() {
    return digest.getKeyLength();
  }

  /**
   * @inheritDoc
   */
  public void process( int[] params ) throws SecurityParamException {
    // Only a null or empty array is accepted; this engine takes no extra parameters.
    if ( params != null && params.length != 0 ) {
      throw new SecurityParamException( "Wrong Number of parameters: expected none" );
    }
  }

  /**
   * @inheritDoc
   */
  public byte[] exportKey( CipherEngine7 engine ) throws KeyFormatException {
    return HmacEncoder.encodeHmacParams( engine );
  }

  /**
   * @inheritDoc
   */
  public boolean supportsKey( CipherEngine7 engine ) {
    String name = engine.getName();

    return name.equals( "MD5" ) ||
           name.equals( "SHA1" ) ||
           name.equals( "SHA224" ) ||
           name.equals( "SHA256" ) ||
           name.equals( "SHA384" ) ||
           name.equals( "SHA512" );
  }

  /**
   * @inheritDoc
   */
  public void initialize ( CipherEngine7 digest, BigNumber keySpec,
                           ValueBuffer params )
  throws ProviderException2, CryptoException3
  {
    // The previously held digest is wiped before it is dropped.
    if ( this.digest != null )
    {
      ArrayWiper.wipe(this.digest);
    }
    // The new digest is stored before the key checks, so a rejected key still leaves it installed.
    this.digest = digest;

    // Setup inner and outer keys
    if ( keySpec == null )
    {
      throw new CryptoException3 ("Invalid key");
    }

    if (keySpec.getKeyType() != CipherAlgorithm.HMAC) {
      throw new CryptoException3 ("Incorrect key type.");
    }

    byte[] keybytes = keySpec.getBytes();
    int    keyLen   = keybytes.length;

    blockSize = digest.getBlockSize();

    // Keys longer than a block are replaced by their digest, written over the start of keybytes,
    // and keyLen becomes the digest length.
    if ( keyLen > blockSize )
    {
      this.digest.reset7();
      this.digest.update( keybytes, 0, keybytes.length );
      keyLen = this.digest.doFinal( keybytes, 0 );
      ArrayWiper.wipe( this.digest ); // clear sensitive use of engine
    }

    // The buffer is allocated when missing or too small for the block size. Otherwise it is
    // zeroed and reused.
    if ( keyBuffer == null || keyBuffer.length < 2 * blockSize )
    {
      keyBuffer = new byte [ 2 * blockSize ];
    }
    else
    {
      ArrayClearer.clear( keyBuffer );
    }

    // With blockSize 64 and a 20-byte key: bytes 0-19 become key XOR 0x36 and 20-63 are filled
    // with 0x36; bytes 64-83 become key XOR 0x5C and 84-127 are filled with 0x5C.
    System.arraycopy( keybytes, 0, keyBuffer, 0, keyLen );
    System.arraycopy( keybytes, 0, keyBuffer, blockSize, keyLen );
    ArrayWiper.wipe( keybytes ); // clear sensitive key array immediately
    int i = 0;
    for ( i=0; i<keyLen; i++ )
    {
      keyBuffer [i] ^= INNER_PAD;
      keyBuffer [blockSize + i] ^= OUTER_PAD;
    }
    Arrays.fill( keyBuffer, i, blockSize, INNER_PAD );
    Arrays.fill( keyBuffer, i + blockSize, 2 * blockSize, OUTER_PAD );

    // Prime the inner hash now
    this.digest.reset7();
    this.digest.update( keyBuffer, 0, blockSize );
  }

  /**
   * @inheritDoc
   */
  public void finish()
    throws ProviderException2
  {
    // Restarts the inner hash with the same key; this is needed after doFinal, which leaves the
    // digest without the inner pad.
    digest.reset7();
    digest.update( keyBuffer, 0, blockSize );
  }

  /**
   * @inheritDoc
   */
  public void update( byte[] data, int start, int length )
    throws ProviderException2
  {
    digest.update( data, start, length );
  }

  /**
   * @inheritDoc
   */
  public int doFinal( byte[] data, int offset )
    throws ProviderException2
  {
    int length;

    // Sized by the digest's getKeyLength, the same value getBlockSize reports, to receive the
    // inner hash.
    byte[] buffer = new byte[ digest.getKeyLength() ];
    length = digest.doFinal( buffer, 0 );

    digest.reset7();
    // Outer pass: the second half of keyBuffer, then the inner result.
    digest.update( keyBuffer, blockSize, blockSize );
    digest.update( buffer, 0, length );

    length = digest.doFinal( data, offset );
    ArrayWiper.wipe( buffer );

    return length;
  }

  /**
   * @inheritDoc
   */
  public Object clone()
  {
    HmacEngine result;
    try
    {
      result = (HmacEngine) super.clone();
    }
    catch ( CloneNotSupportedException cnse )
    {
      throw new DataException(
          "Object.clone() unexpectedly threw CloneNotSupportedException.",
          cnse );
    }

    result.keyBuffer = IntArrays.cloneOf( keyBuffer );
    result.digest = (CipherEngine7)IntArrays.cloneOf( digest );

    return result;
  }

  /**
   * @inheritDoc
   */
  public void reset()
  {
    // With digest set to null below, initialize must run again before update, finish or doFinal.
    ArrayWiper.wipe( digest );
    ArrayWiper.wipe( keyBuffer );
    digest = null;
  }
}
