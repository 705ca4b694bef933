package com.rsa.cryptoj.provider;

/**
 * Utility class to wrap and unwrap ASN.1 DER encoded EC key data: public keys (parseKey,
 * encodeKey) and private keys wrapped in a PrivateKeyInfo-style structure.
 */
final class EcKeyCodec
{
	private static final String EC_NAME = "EC";

	/**
	 * The exception message when the encoding is not as expected.
	 */
	private static final String INVALID_BER_MESSAGE = "Invalid EC key BER encoding.";
	
	/**
	 * Decodes into paramPrngEngine; its domain is created from the engine's context when absent.
	 */
	static void decodePrivateKey(PrngEngine paramPrngEngine, byte[] paramArrayOfByte, int paramInt)
    throws CryptoException3
  {
    ObjectIdElement localBuffer1 = new ObjectIdElement(0, 4);
    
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
      localBuffer1 = new ObjectIdElement(0, 3);
      // On retry the key octets go straight into container 2, so both paths leave the private
      // bytes in the same place.
      PrivateKeyInfoCodec.decode(paramArrayOfByte, paramInt, localBuffer1, localDecodeBuffer1, localOctetStringContainer2);
    }
    // An absent algorithm name is accepted; any name other than "EC" is rejected.
    if ((localBuffer1.value != null) && (!"EC".equals(localBuffer1.value))) {
      throw new CryptoException3("Invalid EC private key BER encoding.");
    }
    if (paramPrngEngine.params == null) {
      paramPrngEngine.params = ((ECDomainParameters)ImplementationSelector2.forSpec(KeyAlgorithm.EC).createInstance(paramPrngEngine.getContext()));
    }
    try
    {
      // Parameters are set before the private bytes, so a parameter failure leaves the private key
      // unchanged.
      paramPrngEngine.params.setEncodedParameters(localDecodeBuffer1.data, localDecodeBuffer1.offset);
      
      paramPrngEngine.loadPrivateValue(localOctetStringContainer2.data, localOctetStringContainer2.offset, localOctetStringContainer2.length);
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
      arrayOfByte1 = paramPrngEngine.params.getEncoded((String) null);
      
      arrayOfByte2 = paramPrngEngine.privateValue.toBytes();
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

    /**
     * Read a DER encoded sequence, check that it is an EC key encoding, and
     * then pass the parameters to a target ECDomainParameters before setting
     * its public point to the target public key.
     * @param target the public key to set data within.
     * @param data the data that is DER encoding of an EC domain parameters
     *             and public point.
     * @param dataOffset the offset in the data where the encoding begins.
     * @throws CryptoException3 for 
     *               <UL>
     *               <LI> encoding problems, </LI>
     *               <LI> problems rebuilding the curve parameters, </LI>
     *               <LI> reconstructing the public point, </LI>
     *               <LI> or parsing problems with the parameters data.</LI>
     *               </UL>
     */
    static void parseKey(final EcPublicKey target, final byte[] data,
            final int dataOffset) throws CryptoException3 {
        // Filled by the decoder. The algorithm name it receives decides whether any key field is
        // touched.
        final ObjectIdElement header = new ObjectIdElement(0, 4);
        final DecodeBuffer keyParameters = new DecodeBuffer(65280);
        final OptionalBytesElement publicValue = new OptionalBytesElement(0);

        BerDecoder.decode(data, dataOffset, header, keyParameters, publicValue);
        // Only an exact, case-sensitive "EC" is accepted. A missing name gives the same error as a
        // wrong one.
        if (null != header.value &&
                header.value.compareTo("EC") == 0) {

            // Parameters are created only when absent, from the key's own context. Existing
            // parameters are reused and overwritten.
            if (null==target.params) {
                final ECDomainParameters params = (ECDomainParameters)ImplementationSelector2.forSpec(KeyAlgorithm.EC).createInstance(target.getContext());
                target.params = params;
            }

            // A runtime failure from either step is rethrown as the checked exception with its
            // cause kept. If the point fails, target.params already holds the new parameters.
            try {
                target.params.setEncodedParameters(keyParameters.data, keyParameters.offset);
                target.setFromValue(publicValue.data, publicValue.offset,
                                    publicValue.length);
            } catch (CryptoRuntimeException e) {
                throw new CryptoException3(INVALID_BER_MESSAGE, e);
            }
        } else {
            throw new CryptoException3(INVALID_BER_MESSAGE);
        }
    }

    /**
     * Encode the EC domain parameters and the public-point from target within
     * a DER sequence encoding and return it.
     * @param target the source of key information to encode.
     * @return a DER sequence encoding the EC public key arguments.
     * @throws CryptoException3 if there is an encoding problem.
     */
    static byte[] encodeKey(final EcPublicKey target) throws CryptoException3 {
        final byte[] keyParameters;
        try {
            // target.params must already be set. A key that has neither been parsed nor given
            // parameters fails here with NullPointerException.
            keyParameters = target.params.getEncoded((String) null);
        } catch (KeyFormatException e) {
            throw new CryptoException3(
                    "Problems while DER encoding parameters.", e);
        }
        // Writes the same "EC" name that parseKey requires, so this output can be parsed back.
        return BerDecoder.encode("EC", keyParameters, target.getPublicPointRef().toBytes());
    }
}
