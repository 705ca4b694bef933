package com.rsa.cryptoj.provider;

/**
 * Reads and writes EC private keys wrapped in a PrivateKeyInfo-style structure.
 */
final class EcKeyCodec
{
	private static final String EC_NAME = "EC";
	
	/**
	 * Decodes into paramPrngEngine; its domain is created from the engine's context when absent.
	 */
	static void decodePrivateKey(PrngEngine paramPrngEngine, byte[] paramArrayOfByte, int paramInt)
    throws CryptoException3
  {
    AlgorithmNameElement localBuffer1 = new AlgorithmNameElement(0, 4);
    
    DecodeBuffer localDecodeBuffer1 = new DecodeBuffer(65280);
    
    OctetStringContainer localOctetStringContainer1 = new OctetStringContainer(0);
    
    OctetStringContainer localOctetStringContainer2 = new OctetStringContainer(0);
    try
    {
      // First layout: the wrapped octets hold an inner structure whose key octets decodeFields
      // places in container 2.
      PrivateKeyInfoCodec.decode(paramArrayOfByte, paramInt, localBuffer1, localDecodeBuffer1, localOctetStringContainer1);
      
      decodeFields(localOctetStringContainer1.data, localOctetStringContainer1.offset, localOctetStringContainer2);
    }
    catch (CryptoException3 localCryptoException)
    {
      // Retry with the alternate encoding layout.
      localBuffer1 = new AlgorithmNameElement(0, 3);
      // On retry the key octets go straight into container 2, so both paths leave the private
      // bytes in the same place.
      PrivateKeyInfoCodec.decode(paramArrayOfByte, paramInt, localBuffer1, localDecodeBuffer1, localOctetStringContainer2);
    }
    // An absent algorithm name is accepted; any name other than "EC" is rejected.
    if ((localBuffer1.name != null) && (!"EC".equals(localBuffer1.name))) {
      throw new CryptoException3("Invalid EC private key BER encoding.");
    }
    if (paramPrngEngine.domain == null) {
      paramPrngEngine.domain = ((ECDomainParameters)ImplementationSelector2.forSpec(KeyAlgorithm.EC).createInstance(paramPrngEngine.getContext()));
    }
    try
    {
      // Parameters are set before the private bytes, so a parameter failure leaves the private key
      // unchanged.
      paramPrngEngine.domain.setEncodedParameters(localDecodeBuffer1.data, localDecodeBuffer1.offset);
      
      paramPrngEngine.setPrivateBytes(localOctetStringContainer2.data, localOctetStringContainer2.offset, localOctetStringContainer2.length);
    }
    catch (KeyFormatException localKeyFormatException2)
    {
      throw new CryptoException3("Invalid EC key BER encoding.", localKeyFormatException2);
    }
  }
  
  static byte[] encodePrivateKey(PrngEngine paramPrngEngine, boolean paramBoolean)
    throws CryptoException3
  {
    byte[] arrayOfByte1 = null;byte[] arrayOfByte2 = null;
    
    byte[] arrayOfByte3 = null;
    try
    {
      // With paramBoolean the raw private bytes are wrapped directly; otherwise they are first
      // placed in an inner structure.
      arrayOfByte1 = paramPrngEngine.domain.getEncodedParameters((String) null);
      
      arrayOfByte2 = paramPrngEngine.privateKey.toBytes();
      if (paramBoolean) {
        return PrivateKeyInfoCodec.encode("EC", arrayOfByte1, arrayOfByte2, false);
      }
      IntegerElement localIntegerElement = new IntegerElement(0);
      
      IntegerValueElement localIntegerValueElement = new IntegerValueElement(0, true, 0, 1);
      
      OctetStringContainer localOctetStringContainer = new OctetStringContainer(0, true, 0, arrayOfByte2, 0, arrayOfByte2.length);
      
      SecureRandomEngineD localSecureRandomEngineD = new SecureRandomEngineD();
      
      arrayOfByte3 = ASN1Codec.berEncode(new BerElement[] { localIntegerElement, localIntegerValueElement, localOctetStringContainer, localSecureRandomEngineD });
      
      return PrivateKeyInfoCodec.encode("EC", arrayOfByte1, arrayOfByte3, true);
    }
    catch (BerException localBerException)
    {
      throw new CryptoException3("Could not compute private key DER.", localBerException);
    }
    catch (KeyFormatException localKeyFormatException)
    {
      throw new CryptoException3("Problems while DER encoding parameters.", localKeyFormatException);
    }
    finally
    {
      // Both plain and inner encodings are wiped on every path, including after a successful
      // return.
      ArrayWiper.wipe(arrayOfByte2);
      ArrayWiper.wipe(arrayOfByte3);
    }
  }
  
  private static void decodeFields(byte[] paramArrayOfByte, int paramInt, OctetStringContainer paramOctetStringContainer)
    throws CryptoException3
  {
    IntegerElement localIntegerElement = new IntegerElement(0);
    SecureRandomEngineD localSecureRandomEngineD = new SecureRandomEngineD();
    IntegerValueElement localIntegerValueElement = new IntegerValueElement(0);
    
    DecodeBuffer localDecodeBuffer = new DecodeBuffer(8462336);
    
    TaggedElement localTaggedElement = new TaggedElement(10551297);
    
    // Element order must follow the expected field order; the caller's container receives the
    // private key octets.
    BerElement[] arrayOfBerElement = { localIntegerElement, localIntegerValueElement, paramOctetStringContainer, localDecodeBuffer, localTaggedElement, localSecureRandomEngineD };
    try
    {
      ASN1Codec.berDecode(paramArrayOfByte, paramInt, arrayOfBerElement);
    }
    catch (BerException localBerException)
    {
      // Only the message is kept; the BerException is not attached as the cause.
      throw new CryptoException3("Could not decode key from BER. (" + localBerException.getMessage() + ")");
    }
  }
}
