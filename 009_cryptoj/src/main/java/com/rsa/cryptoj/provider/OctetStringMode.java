package com.rsa.cryptoj.provider;

/**
 * A cipher mode whose parameters are BER-encoded as an OCTET STRING.
 */
public final class OctetStringMode extends CipherModeBase {
	/**
	 * Constructor
	 */
	public OctetStringMode() {}
	/** 
	 *
	 * @param content Part of the constructor needs invoke.
	 * @exception InvalidParamException The Exception related with invalid parameters
	 */
	public OctetStringMode(int[] content) throws InvalidParamException { super(content); }

	/** 
	 *
	 * @param source the encoded data
	 * @param start offset into source
	 * @param length length of the encoded data
	 * @param containerType the container type
     * @exception InvalidParamException The Exception related with invalid parameters
     * @exception CryptoException The generic Exception
	 */
	OctetStringMode(byte[] source, int start, int length, int containerType) throws InvalidParamException, CryptoException {
		super(source, start, length, containerType);
	}

	public long getTypeCode() { return 1; }

	public Descriptor getAlgorithmSpec() { return CipherModeType.OCTET_STRING; }
	/**
	 * Decodes the parameters from a BER-encoded OCTET STRING.
	 * @param source the encoded data
	 * @param start offset into source
	 * @param length length of the encoded data
	 * @exception DecodeException if the BER encoding is invalid.
	 * @exception InvalidParamException The Exception related with invalid parameters
     * @exception CryptoException The generic Exception
	 */
	public void decodeParameters(byte[] source, int start, int length)
			throws DecodeException, InvalidParamException, CryptoException {
		try {
			// During decoding, osc receives the data array, offset and length of the OCTET STRING
			// content.
			OctetStringContainer osc = new OctetStringContainer(0);
			BerElement[] elements = { osc };

			ASN1Codec.berDecode(source, start, elements);

			// The bit length comes from the octet count; for example, 16 bytes gives 128 bits.
			setBitLength(osc.length * 8);

			setData(osc.data, osc.offset, osc.length);
		} catch (DerException e) {
			// BER errors surface as DecodeException with the original message, but the cause
			// itself is not kept.
			throw new DecodeException("Invalid BER encoding. (" +
				e.getMessage() + ")");
		}
	}
	/**
	 * Returns the DER encoding of the parameters.
	 * @return the DER-encoded parameters.
	 * @exception DecodeException if encoding fails.
	 */
	public byte[] getEncoded() throws DecodeException {
		return super.derEncode(identifier);        
	}
	/** 
	 * @param op 
	 * @param source 
	 * @param inOff 
	 * @param result 
	 * @param outOff 
	 * @return the result of {@link #process}
	 */
	public int encrypt(BlockCipherCore op, byte[] source,int inOff, byte[] result, int outOff) {      
		// bitLength >> 3 turns bits into whole bytes, so 128 bits gives 16 bytes, and any leftover
		// bits below a byte are dropped.
		return process(op,source,inOff,result,outOff,bitLength >> 3);
	}
	/**
	 *
	 * @param op 
	 * @param source 
	 * @param inOff 
	 * @param result 
	 * @param outOff 
	 * @param length 
	 * @return the result of {@link #process}
	 */
	public int encryptBytes(BlockCipherCore op, byte[] source, int inOff,byte[] result, int outOff, int length) {
		return process(op, source,inOff,result,outOff,length);
	}
	/** 
	 *
	 * @param op 
	 * @param source 
	 * @param inOff 
	 * @param result 
	 * @param outOff 
	 * @param length 
	 * @return the result of the transformation
	 */
	int process(BlockCipherCore op, byte[] source, int inOff, byte[] result, int outOff, int length)
	{
		// Encryption and decryption take this same path, so this method does not tell the two
		// directions apart.
		return super.transform(op, source, inOff, result, outOff, null,0, length);
	}
	/** 
	 *
	 * @param op 
	 * @param source 
	 * @param inOff 
	 * @param result 
	 * @param outOff 
	 * @return the result of {@link #process}
	 */
	public int decrypt(BlockCipherCore op, byte[] source,int inOff, byte[] result, int outOff) {
		// Same length rule as encrypt: bitLength >> 3 bytes.
		return process(op,source,inOff, result, outOff,bitLength >> 3);
		}
	/** 
	 *
	 * @param op 
	 * @param source 
	 * @param inOff 
	 * @param result 
	 * @param outOff 
	 * @param length 
	 * @return the result of {@link #process}
		 */
		public int decryptBytes(BlockCipherCore op, byte[] source, int inOff,byte[] result, int outOff, int length) {
		return process(op, source,inOff,result,outOff,length);
		}
	/** 
	 * Clears the object's state.
	 */
	public void clear() {
		super.clear();                
	}
}
