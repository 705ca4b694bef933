/*
 * Converts Diffie-Hellman parameters to and from BER using one fixed attribute layout: version, an
 * algorithm string that must be "DH", an integer whose presence is checked, prime, base and
 * private-value length. decodeDhParams fills a DhParameters target from the decoded fields.
 * encodeDhParams builds the same layout from raw prime and base bytes. BER failures from either
 * direction are rethrown as CryptoException with the parser's message appended.
 */
package com.rsa.cryptoj.registry;

final class DhParamsCodec
{
  static void decodeDhParams(DhParameters target, byte[] encoding, int offset)
    throws CryptoException
  {
    IntegerValue version = new IntegerValue(0);
    NullValue nullValue = new NullValue();
    OctetSeq algorithm = new OctetSeq(0, 6);
    IntegerValue optionalInteger = new IntegerValue(65536);
    
    BerInteger prime = new BerInteger(0);
    BerInteger base = new BerInteger(0);
    BerInteger privateLength = new BerInteger(65536);
    
    // The order must match encodeDhParams. decode fills these objects in place, so their fields
    // are read only after it returns.
    Attribute[] attributes = { version, algorithm, optionalInteger, prime, base, privateLength, nullValue, nullValue };
    try
    {
      AsnEncoder.decode(encoding, offset, attributes);
    }
    catch (BerException e)
    {
      throw new CryptoException(new StringBuffer().append("Invalid DH parameter BER encoding. (").append(e.getMessage()).append(")").toString());
    }
    // Anything other than exactly "DH" is rejected, including a case variant.
    if (algorithm.value.compareTo("DH") != 0) {
      throw new CryptoException("Invalid DH parameter BER encoding.");
    }
    // When that integer is absent, decoding returns normally without touching target, so the
    // caller gets neither parameters nor an error.
    if (!optionalInteger.present) {
      return;
    }
    try
    {
      // privateLength.present tells setParams whether the trailing private-length bytes carry a
      // value.
      target.setParams(prime.data, prime.offset, prime.length, base.data, base.offset, base.length, -1, privateLength.present, privateLength.data, privateLength.offset, privateLength.length);
    }
    catch (InvalidValueException e)
    {
      throw new CryptoException(e.getMessage());
    }
  }
  
  static byte[] encodeDhParams(byte[] prime, byte[] base, int privateLength)
    throws CryptoException
  {
    try
    {
      IntegerValue version = new IntegerValue(0, true, 0);
      IntegerValue optionalInteger = new IntegerValue(0, true, 0);
      NullValue nullValue = new NullValue();
      OctetSeq algorithm = new OctetSeq(0, true, 0, "DH", 6);
      BerInteger primeValue = new BerInteger(0, true, 0, prime, 0, prime.length, true);
      
      BerInteger baseValue = new BerInteger(0, true, 0, base, 0, base.length, true);
      
      // Unlike prime and base, the private length is encoded from an int rather than from a byte
      // range.
      BerInteger privateLengthValue = new BerInteger(65536, true, 0, privateLength);
      
      return AsnEncoder.encode(new Attribute[] { version, algorithm, optionalInteger, primeValue, baseValue, privateLengthValue, nullValue, nullValue });
    }
    catch (BerException e)
    {
      throw new CryptoException(new StringBuffer().append("Invalid DH parameter BER encoding. (").append(e.getMessage()).append(")").toString());
    }
  }
}
