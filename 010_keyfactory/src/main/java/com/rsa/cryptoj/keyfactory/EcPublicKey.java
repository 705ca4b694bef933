package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DomainParams;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.ECPublicKey;
import com.rsa.crypto.PublicKey;
import com.rsa.jsafe.JSAFE_InvalidKeyException;
import com.rsa.jsafe.JSAFE_PublicKey;
import com.rsa.jsafe.JSAFE_UnimplementedException;

/**
 * An EC public key. The key can be transformed to and from a EC public key value.
 *
 */
public final class EcPublicKey extends JSAFE_PublicKey{
	private static final String ALGORITHM_NAME = "EC";	
	private static final String FORMAT_EC_PUBLIC_KEY = "ECPublicKey";
	private static final String FORMAT_EC_PUBLIC_KEY_BER = "ECPublicKeyBER";
	private static final String FORMAT_EC_PUBLIC_KEY_VALUE = "ECPublicKeyValue";
	private static final String FORMAT_EC_PUBLIC_X_VALUE = "ECPublicKeyXValue";
	private static final String FORMAT_EC_PUBLIC_Y_VALUE = "ECPublicKeyYValue";

	/**
	 * Create an EcPublicKey with a cryptography package implementation of the key.
	 * 
	 * @param module the cryptographic module.
	 * @param publicKey the public key.
	 */
	EcPublicKey(CryptoModule module, PublicKey publicKey){
		// The key's algorithm name is taken from the wrapped public key.
		super(module, publicKey.getAlg());
		this.b = publicKey;
	}
	
	
	/**
	 * Create an EcPublicKey without a cryptography package implementation of the key.
	 * 
	 * @param module the cryptographic module.
	 * @param algorithmName the name of the algorithm.
	 */
	EcPublicKey(CryptoModule module, String algorithmName) {
		super(module, algorithmName);
	}

	
	/**
	 * Checks if the parameters for the class are set.
	 * 
	 * @return true if the parameters are set or false otherwise.
	 */
	@Override
	protected boolean c(){
		// When b is non-null it must be an ECPublicKey. The result is false when there is no key
		// or the key lacks parameters.
		return (b != null) && ((ECPublicKey)b).getParams() != null;
	}


	/**
	 * Gets the ECParams parameters for this key.
	 * 
	 * @return the ECParams parameters for this key.
	 */
	public ECParams getEcParams(){
		// There is no null check, so this and d() throw NullPointerException when no key is held.
		return ((ECPublicKey)b).getParams();
	}

	
	/**
	 * Gets the public key data from the key. 
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getKeyData()
	 */
	public byte[][] getKeyData(){
		if (b == null) {
			return new byte[0][];
		} else {
			// The layout is the parameter components followed by the encoded public point as the
			// last element.
			byte[] posvValue = e();
			byte[][] parameters = 
				ParameterCodec.encode("EC", ((ECPublicKey)b).getParams());
			byte[][] keyData = 
				KeyDataEncoder.concatenate(parameters, new byte[][]{posvValue});
			return keyData;
		}
	}
	
	
	/**
	 * Gets the public key data from a key.
	 * 
	 * @param format can be "ECPublicKey", "ECPublicKeyBER", "ECPublicKeyValue",
	 *   "ECPublicKeyXValue" or "ECPublicKeyYValue". 
	 * @see com.rsa.jsafe.JSAFE_Key#getKeyData(String)
	 * @return the public key data.
	 * @exception com.rsa.jsafe.JSAFE_UnimplementedException if the key format is not supported.
	 */
	public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException{
		byte[][] keyData = null;
		
		if (FORMAT_EC_PUBLIC_KEY.equals(format)){
			
			keyData = getKeyData();
			
		} else if (FORMAT_EC_PUBLIC_KEY_BER.equals(format)){
			
			keyData = getBerKeyData();
			
		} else if (FORMAT_EC_PUBLIC_KEY_VALUE.equals(format)){
			
			if (b == null){
				keyData = new byte[0][];
			} else{
				keyData = new byte[][]{e()};
			}	
			
		} else if (FORMAT_EC_PUBLIC_X_VALUE.equals(format)){
			
			if (b == null){
				keyData = new byte[0][];
			} else{
				// The X and Y coordinates are get-only formats; setKeyData does not accept them.
				keyData = new byte[][]{((ECPublicKey)b).getPublicPoint().getX()};
			}	
			
		} else if (FORMAT_EC_PUBLIC_Y_VALUE.equals(format)){
			
			if (b == null){
				keyData = new byte[0][];
			} else{
				keyData = new byte[][]{((ECPublicKey)b).getPublicPoint().getY()};
			}	
			
		} else{
			throw new JSAFE_UnimplementedException("Could not get key data for format: " + format);
		}
		
		return keyData;
	}
	
	
	/*
	 * Gets the BER encoding of the key, caching it in the key first if it is not there yet.
	 */
	private byte[][] getBerKeyData() throws JSAFE_UnimplementedException {
		if (b == null) {
			return new byte[0][];
		}
		// The point is encoded only when k is false; the result is then read back through a().
		if (!k) {
			a(KeyEncoder.encodeEcPublicKey((ECPublicKey)b));
		}
		return new byte[][] {a()}; 
	}
	

	/**
	 * Gets the maximum EC key length.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getMaximumKeyLength()
	 * @return the maximum EC key length.
	 */
	public int getMaximumKeyLength(){
		return 571;
	}
	
	
	/**
	 * Gets the minimum EC key length.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getMinimumKeyLength()
	 * @return the minimum EC key length.
	 */
	public int getMinimumKeyLength(){
		return 64;
	}
	
	
	/**
	 * Gets the public value of the key as a byte array.
	 * 
	 * @return the public value.
	 */
	protected byte[] e(){
		// The whole public point is encoded, unlike the X and Y formats, which return one
		// coordinate each.
		byte[] posv = ((ECPublicKey)b).getPublicPoint().getEncoded();
		return posv;
	}
	
	
	/**
	 * Gets a list of the key formats supported by the getKeyData methods.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getSupportedGetFormats()
	 * @return a list of the key formats supported by the getKeyData methods.
	 */
	public String[] getSupportedGetFormats(){
		if (b == null) {
			return new String[0];
		}else{
			return new String[] { FORMAT_EC_PUBLIC_KEY, FORMAT_EC_PUBLIC_KEY_BER, 
					FORMAT_EC_PUBLIC_KEY_VALUE, FORMAT_EC_PUBLIC_X_VALUE, 
					FORMAT_EC_PUBLIC_Y_VALUE };
		}
	}
	
	
	/**
	 * Gets a list of the key formats supported by the setKeyData methods.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getSupportedSetFormats()
	 * @return a list of the key formats supported by the setKeyData methods.
	 */
	public String[] getSupportedSetFormats(){
		// This list omits the X and Y value formats, which only getKeyData supports.
		return new String[] { FORMAT_EC_PUBLIC_KEY, FORMAT_EC_PUBLIC_KEY_BER, 
				FORMAT_EC_PUBLIC_KEY_VALUE };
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
		a(10, keyData);
		a(keyData);
	}
	
	
	/**
	 * Sets the key data that the instance implements.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#setKeyData(String, byte[][])
	 * @param format can be "ECPublicKey", "ECPublicKeyBER" or "ECPublicKeyValue".
	 * @param keyData the key data.
	 * @exception com.rsa.jsafe.JSAFE_InvalidKeyException if the data does not contain valid key 
	 *   information.
	 * @exception com.rsa.jsafe.JSAFE_UnimplementedException if the key format is not supported.
	 */
	public void setKeyData(String format, byte[][] keyData) throws JSAFE_InvalidKeyException, JSAFE_UnimplementedException{
		// b() runs before the format is checked, including for unsupported formats.
		b();
		if (FORMAT_EC_PUBLIC_KEY.equals(format)){
			
			setKeyData(keyData);
			
		} else if (FORMAT_EC_PUBLIC_KEY_BER.equals(format)){
			
			b(keyData);
			
		} else if (FORMAT_EC_PUBLIC_KEY_VALUE.equals(format)){
			// A bare point value needs the curve parameters of a key already held.
			if (b == null){
				throw new JSAFE_InvalidKeyException("EC parameters have not been set.");
			}else{
				a(1, keyData);
				b = KeyDecoder.newPublicKey("EC", keyData, ((ECPublicKey)b).getParams(), c);
			}
			
		} else{
			throw new JSAFE_UnimplementedException("Unsupported format: " + format);
		}
	}
	
	
	@Override
	public DomainParams d() {
		 return getEcParams();
	}
}
