/*
 * Reads BER key data into a buffer and, when BerParser accepts the format string the read returns,
 * parses the buffered bytes with a new BerParser that is kept for isReady and getParser.
 */
package com.rsa.cryptoj.registry;

/**
 * Decodes BER key data and keeps the parser used for it.
 */
public final class BerDecoder
{
  private BerParser parser;

  public String decodeBer(byte[] key, int version)
    throws CryptoException
  {
    OutputBuffer keyBuf = new OutputBuffer(130816);
    String format;
    try
    {
      format = BerReader.read(key, version, 2, keyBuf);
    }
    catch (BerException e)
    {
      throw new CryptoException("Could not read BER " +
        "data. (" + e.getMessage() + ")");
    }
    // For any other format, a parser from an earlier call is left in place.
    if (BerParser.accepts(format))
    {
      parser = new BerParser();
      format = parser.parse(format, keyBuf.data,
         keyBuf.offset);
    }
    return format;
  }

  public boolean isReady()
  {
    boolean resist = false;
    if (parser != null)
    {
      resist = parser.isDone();
    }
    return resist;
  }

  public BerParser getParser()
  {
    return parser;
  }
}
