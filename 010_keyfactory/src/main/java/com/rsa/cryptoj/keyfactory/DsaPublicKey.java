package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DSAPublicKey;
import com.rsa.crypto.DomainParams;
import com.rsa.crypto.PQGParams;
import com.rsa.crypto.PublicKey;
import com.rsa.jsafe.JSAFE_InvalidKeyException;
import com.rsa.jsafe.JSAFE_PublicKey;
import com.rsa.jsafe.JSAFE_UnimplementedException;

/**
 * A DSA public key. The key can be transformed to and from a DSA public key value.
 *
 */
public final class DsaPublicKey extends JSAFE_PublicKey{
	static final String FORMAT_DSA_PUBLIC_KEY = "DSAPublicKey";
	static final String FORMAT_DSA_PUBLIC_KEY_EXTENDED = "DSAPublicKeyExtended";
	static final String FORMAT_DSA_PUBLIC_VALUE = "DSAPublicValue";
	static final String FORMAT_DSA_PUBLIC_KEY_BER = "DSAPublicKeyBER";
	static final String FORMAT_DSA_PUBLIC_KEY_X957_BER = "DSAPublicKeyX957BER";
	
	/**
	 * Create an DsaPublicKey with a cryptography package implementation of the key.
	 * 
	 * @param module the cryptographic module.
	 * @param publicKey the public key.
	 */
	DsaPublicKey(CryptoModule module, PublicKey publicKey){
		// The key's algorithm name is taken from the wrapped key, not passed in separately.
		super(module, publicKey.getAlg());
		b = publicKey;
	}

	
	/**
	 * Create an DsaPublicKey without a cryptography package implementation of the key.
	 * 
	 * @param module the cryptographic module.
	 * @param algorithmName the name of the algorithm.
	 */
	DsaPublicKey(CryptoModule module, String algorithmName) {
		super(module, algorithmName);
	}


	/**
	 * Checks if the parameters for the class are set.
	 * 
	 * @return true if the parameters are set or false otherwise.
	 */
	@Override
	protected boolean c() {
		// When b is non-null it must be a DSAPublicKey, or the cast throws ClassCastException. The
		// result is false both when there is no key and when the key has no PQG parameters.
		return (b != null) && ((DSAPublicKey)b).getParams() != null;
	}
	
	/**
	 * Gets the parameters for the key from the cryptography library.
	 * 
	 * @return the PQG parameters for this key.
	 */	
	protected PQGParams getPqgParams(){
		// There is no null check, so this throws NullPointerException when no key is held. Callers
		// should test c() first.
		return (((DSAPublicKey)b).getParams());
	}
	
	/**
	 * Gets the public key data from the key. 
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getKeyData()
	 */
	public byte[][] getKeyData(){
		byte[][] parameters = null;
		byte[][] keyData = null;
		
		// Without a key or its parameters, this returns a zero-length array rather than null.
		if (b != null && c()){
			
			parameters = ParameterCodec.encode("DSA", ((DSAPublicKey)b).getParams());
			// The layout is the encoded parameter components followed by the public value as the
			// last element.
			keyData = KeyDataEncoder.concatenate(parameters, new byte[][]{e()});
			
		} else{
			keyData = new byte[0][];
		}
		
		return keyData;
	}
	
	/**
	 * Gets the public key data from a key.
	 * 
	 * @param format can be "DSAPublicKey", "DSAPublicKeyExtended", "DSAPublicValue",
	 *   "DSAPublicKeyBER" or "DSAPublicKeyX957BER".
	 * @see com.rsa.jsafe.JSAFE_Key#getKeyData(String)
	 * @return the public key data.
	 * @exception com.rsa.jsafe.JSAFE_UnimplementedException if the key format is not supported.
	 */
	public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException{
		byte[][] keyData = null;
		
		if (FORMAT_DSA_PUBLIC_KEY.equals(format)){
			
			keyData = getKeyData();
			
		} else if (FORMAT_DSA_PUBLIC_KEY_BER.equals(format)){
			
			// A null transformation selects the default BER encoding.
			keyData = encodeKeyData(null);
			
		} else if (FORMAT_DSA_PUBLIC_KEY_X957_BER.equals(format)){
			
			keyData = encodeKeyData("DSAX957");
			
		} else if (FORMAT_DSA_PUBLIC_KEY_EXTENDED.equals(format)){
			
			// This uses the same layout as the plain format, but the parameters are encoded under
			// "DSAParametersExtended".
			if (b != null && c()){
				
				byte[][] posvValue = new byte[][]{e()};
				keyData = KeyDataEncoder.concatenate(ParameterCodec.encode("DSAParametersExtended", ((DSAPublicKey)b).getParams()), posvValue);
				
			} else{
				keyData = new byte[0][];
			}
			
		} else if (FORMAT_DSA_PUBLIC_VALUE.equals(format)){
			
			// The public value needs only the key, not its parameters, so only a missing key gives
			// an empty result.
			if (b == null){
				keyData = new byte[0][];
			} else{
				keyData = new byte[][]{e()};
			}
			
		} else{
			throw new JSAFE_UnimplementedException("Unsupported format: " + format);
		}
		
		return keyData;
	}
	
	
	/**
	 * Encodes the public key data using the given format. 
	 * 
	 * @param transformation the transformation or algorithm name to get the encoded key for.
	 * @return the public key data.
	 * @exception com.rsa.jsafe.JSAFE_UnimplementedException
	 */
	public byte[][] encodeKeyData(String transformation) throws JSAFE_UnimplementedException {
		byte[][] keyData = null;
		byte[] encodedKeyData = null;
		if (b == null) {
			keyData = new byte[0][];
		} else if (transformation == null && k){
			keyData = new byte[][] {a()};
			/*
			 * We can do this, because when using the transformation
			 * it won't be cached in the key.
			 */
		} else {
			encodedKeyData = KeyEncoder.encodeDsaPublicKey(transformation, (DSAPublicKey)b);
			if (transformation == null) {
				this.a(encodedKeyData);
				// The caller gets a copy, so changing the returned array leaves the array handed
				// to a(...) untouched.
				keyData = new byte[][] { (byte[]) encodedKeyData.clone() };
			} else {
				keyData = new byte[][] { encodedKeyData };
			}
		}		
		return keyData;
	}
	
	/**
	 * Gets the maximum DSA key length.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getMaximumKeyLength()
	 * @return the maximum DSA key length.
	 */
	public int getMaximumKeyLength(){
		return 4096;
	}
	
	/**
	 * Gets the minimum DSA key length.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getMinimumKeyLength()
	 * @return the minimum DSA key length.
	 */	
	public int getMinimumKeyLength(){
		return 512;
	}
	
	/**
	 * Gets the public value of the key as a byte array.
	 * 
	 * @return the public value.
	 */
	protected byte[] e(){
		// Requires a non-null b; the Y value is returned as an octet string.
		byte[] y = ((DSAPublicKey)b).getY().toOctetString();
		return y;
	}
	
	/**
	 * Gets a list of the key formats supported by the getKeyData methods.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getSupportedGetFormats()
	 * @return a list of the key formats supported by the getKeyData methods.
	 */
	public String[] getSupportedGetFormats(){
		// No get formats are listed until a key is present. The set formats are always listed.
		if (b == null) {
			return new String[0];
		}else{
			return new String[] { FORMAT_DSA_PUBLIC_KEY,FORMAT_DSA_PUBLIC_KEY_EXTENDED,
					FORMAT_DSA_PUBLIC_VALUE, FORMAT_DSA_PUBLIC_KEY_BER,
					FORMAT_DSA_PUBLIC_KEY_X957_BER };
		}
	}
	
	/**
	 * Gets a list of the key formats supported by the setKeyData methods.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getSupportedSetFormats()
	 * @return a list of the key formats supported by the setKeyData methods.
	 */
	public String[] getSupportedSetFormats(){
		return new String[] { FORMAT_DSA_PUBLIC_KEY,FORMAT_DSA_PUBLIC_KEY_EXTENDED,
				FORMAT_DSA_PUBLIC_VALUE, FORMAT_DSA_PUBLIC_KEY_BER,
				FORMAT_DSA_PUBLIC_KEY_X957_BER };
	}
	
	/**
	 * Sets the key data that the instance implements.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#setKeyData(byte[][])
	 * @param keyData the key data.
	 * @exception com.rsa.jsafe.JSAFE_InvalidKeyException if the data does not contain valid key
	 *   information.
	 */
	public void setKeyData(byte[][] keyData) throws JSAFE_InvalidKeyException{
		a(4, keyData);
		a(keyData);
	}
	
	/**
	 * Sets the key data that the instance implements.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#setKeyData(String, byte[][])
	 * @param format can be "DSAPublicKey", "DSAPublicKeyExtended", "DSAPublicValue",
	 *   "DSAPublicKeyBER" or "DSAPublicKeyX957BER".
	 * @param keyData the key data.
	 * @exception com.rsa.jsafe.JSAFE_InvalidKeyException if the data does not contain valid key 
	 *   information.
	 * @exception com.rsa.jsafe.JSAFE_UnimplementedException if the key format is not supported.
	 */
	public void setKeyData(String format, byte[][] keyData) throws JSAFE_InvalidKeyException, JSAFE_UnimplementedException{
		// b() runs before the format is checked, so it also runs for an unsupported format that
		// then throws.
		b();
		if (FORMAT_DSA_PUBLIC_KEY.equals(format)){
			
			setKeyData(keyData);
			
		} else if (FORMAT_DSA_PUBLIC_KEY_BER.equals(format) ||
				FORMAT_DSA_PUBLIC_KEY_X957_BER.equals(format)) {
			
			// Both BER formats share one input path; they differ only when encoding.
			b(keyData);
			
		} else if (FORMAT_DSA_PUBLIC_KEY_EXTENDED.equals(format)){
			
			a(7, keyData);
			a(keyData);			
			
		} else if (FORMAT_DSA_PUBLIC_VALUE.equals(format)){
			
			a(1, keyData);	
		
			// If parameters are already held, keyData supplies only Y and is combined with the
			// existing PQG parameters. Otherwise it is handled like the full key format.
			if (c()){
				
				b = KeyDecoder.newPublicKey("DSA", keyData, ((DSAPublicKey)b).getParams(), c);
				
			} else{
				a(keyData);	
			}
			
		} else{
			throw new JSAFE_UnimplementedException("Unsupported format: " + format);
		}
	}
	
	
	@Override
	protected DomainParams d() {
		return getPqgParams();
	}
}
