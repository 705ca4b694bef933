/*
 * Reads a string from BER data with DerEncoder.read, then decodes it again with a new BerDecoder
 * when it still tests as encoded; isDecoding and getDecoder report on that decoder.
 */
package com.rsa.cryptoj.provider;

final public class BerStringDecoder
{
  private BerDecoder decoder;

  /**
   * <p>Reads a string from BER-encoded data.<br>
   */
  public String decodeBer ( byte[] data, int len ) throws KeyFormatException
  {
    String   value;
    DecodeBuffer outBuffer = new DecodeBuffer ( 130816 );
    try {
      value = DerEncoder.read( data, len, 2, outBuffer );
    } catch ( BerException e ) {
      throw new KeyFormatException ( "Could not read BER data. (" + e.getMessage() + ")" );
    }
    if ( BerDecoder.isEncoded( value ) ) {
      // The decoder is replaced only here, so a later plain string leaves the earlier decoder in
      // place.
      this.decoder = new BerDecoder();
      value = decoder.decode( value, outBuffer.start, outBuffer.end );
    }
    return ( value );
  }

  public boolean isDecoding()
  {
    return ( decoder != null && decoder.isActive() );
  }

  public BerDecoder getDecoder()
  {
    return ( decoder );
  }
}
