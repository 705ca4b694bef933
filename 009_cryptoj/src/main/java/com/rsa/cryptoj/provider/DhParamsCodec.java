/*
 * Converts DH domain parameters between BER and a DhParameterHolder. Both methods describe the
 * same eight-element layout: version, object identifier, seedPrefix, p, g, privL and two trailing
 * SecureRandomEngineD slots. decodeDhParams returns false without touching the holder when
 * seedPrefix is absent, and otherwise passes p, g and privL to it. encodeDhParams marks seedPrefix
 * present only when both p and g give byte arrays. Codec and parameter errors reach callers as
 * KeyFormatException.
 */
package com.rsa.cryptoj.provider;

public final class DhParamsCodec
{
  static boolean decodeDhParams(DhParameterHolder key, byte[] derEncoding, int length)
    throws KeyFormatException
  {
    IntegerElement version = new IntegerElement(0);
    SecureRandomEngineD nul1 = new SecureRandomEngineD();
    ObjectIdElement dhOID = new ObjectIdElement(0, 6);
    IntegerElement seedPrefix = new IntegerElement(65536);
    
    IntegerValueElement primeP = new IntegerValueElement(0);
    IntegerValueElement primeG = new IntegerValueElement(0);
    IntegerValueElement privL = new IntegerValueElement(65536);
    
    // Keep this order identical to the array in encodeDhParams, so that encoded parameters decode
    // back into the same elements; one nul1 instance fills both trailing slots.
    BerElement[] elements = { version, dhOID, seedPrefix, primeP, primeG, privL, nul1, nul1 };
    try
    {
      ASN1Codec.berDecode(derEncoding, length, elements);
    }
    catch (BerException berException)
    {
      // The decoder's message is kept inside the KeyFormatException text.
      throw new KeyFormatException("Invalid DH parameter BER encoding.(" + berException.getMessage() + ")");
    }
    // false means no parameters were found; the key has not been changed in that case.
    if (!seedPrefix.present) {
      return false;
    }
    try
    {
      // privL.present is passed along with its bytes, so the holder learns whether the optional
      // length was encoded.
      key.setParameters(primeP.data, primeP.offset, primeP.length, primeG.data, primeG.offset, primeG.length, -1, privL.present, privL.data, privL.offset, privL.length);
    }
    catch (SecurityParamException invalidKeyException)
    {
      throw new KeyFormatException(invalidKeyException.getMessage());
    }
    return true;
  }
  
  static byte[] encodeDhParams(BigNum p, BigNum g, int l)
    throws KeyFormatException
  {
    try
    {
      IntegerElement version = new IntegerElement(0, true, 0);
      SecureRandomEngineD nul1 = new SecureRandomEngineD();
      ObjectIdElement dhOID = new ObjectIdElement(0, true, 0, "DH", 6);
      // pgPresent is recomputed after the conversions below; for example, a non-null p with a null
      // g encodes p, marks g and seedPrefix absent, and decodeDhParams then returns false for the
      // result.
      boolean pgPresent = (p != null) && (g != null);
      byte[] pArray = p == null ? null : p.toByteArray();
      IntegerValueElement pElem = pArray == null ? new IntegerValueElement(0, false, 0, 0) : new IntegerValueElement(0, true, 0, pArray, 0, pArray.length, true);
      byte[] gArray = g == null ? null : g.toByteArray();
      IntegerValueElement gElem = gArray == null ? new IntegerValueElement(0, false, 0, 0) : new IntegerValueElement(0, true, 0, gArray, 0, gArray.length, true);
      pgPresent = pgPresent && (pArray != null) && (gArray != null);
      // l is always written as present, even when p and g are absent.
      IntegerValueElement privL = new IntegerValueElement(65536, true, 0, l);
      
      IntegerElement seedPrefix = new IntegerElement(65536, pgPresent, 0);
      
      BerElement[] elements = { version, dhOID, seedPrefix, pElem, gElem, privL, nul1, nul1 };
      return ASN1Codec.berEncode(elements);
    }
    catch (BerException berException)
    {
      throw new KeyFormatException("DER for DH unknown: (" + berException.getMessage() + ")");
    }
  }
}
