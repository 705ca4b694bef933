package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DomainParams;
import com.rsa.crypto.ECPrivateKey;
import com.rsa.crypto.PrivateKey;
import com.rsa.jsafe.JSAFE_InvalidKeyException;
import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_SerializedPrivateKey;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.io.NotSerializableException;
import java.io.ObjectStreamException;

/**
 * An EC private key. The key can be transformed to and from an EC private key value, 
 * or encoded and decoded using BER.
 *
 */
public final class EcPrivateKey extends JSAFE_PrivateKey{
	private static final long serialVersionUID = -7116977194629107548L;
	
	private static final String ALGORITHM_NAME = "EC";
	
	private static final String FORMAT_EC_PRIVATE_KEY = "ECPrivateKey";
	private static final String FORMAT_EC_PRIVATE_KEY_BER = "ECPrivateKeyBER";
	private static final String FORMAT_EC_PRIVATE_KEY_BER_RSA = "ECPrivateKeyBERRSA";
	private static final String FORMAT_EC_PRIVATE_VALUE = "ECPrivateValue";

	/**
	 * Create an EcPrivateKey with a cryptography library implementation of the key.
	 * 
	 * @param module the cryptographic module.
	 * @param privateKey the private key.
	 */
	EcPrivateKey(CryptoModule module, PrivateKey privateKey){
		// The key's algorithm name is taken from the wrapped private key.
		super(module, privateKey.getAlg());
		this.b = privateKey;
	}
	
	
	/**
	 * Create an EcPrivateKey without a cryptography library key.
	 * 
	 * @param module the cryptographic module.
	 * @param algorithmName the name of the algorithm.
	 */
	EcPrivateKey(CryptoModule module, String algorithmName){
		super(module, algorithmName);
	}

	
	/**
	 * Checks if the parameters for the class are set.
	 * 
	 * @return true if the parameters are set or false otherwise.
	 */
	@Override
	protected boolean c(){
		// When b is non-null it must be an ECPrivateKey. The result is false when there is no key
		// or the key lacks parameters.
		return (b != null) && ((ECPrivateKey)b).getParams() != null;
	}

	
	/**
	 * Gets the domain parameters for this key.
	 * 
	 * @return the domain parameters for this key.
	 */
	protected DomainParams f(){
		// There is no null check, so this throws NullPointerException when no key is held.
		return ((ECPrivateKey)b).getParams();
	}

	
	/**
	 * Gets the key data from the key. 
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getKeyData()
	 */
	public byte[][] getKeyData(){
		// Only the key's presence is checked here. The layout is the parameter components followed
		// by the private value as the last element.
		if (b == null) {
			return new byte[0][];
		} else {
			byte[][] parameters = 
				ParameterCodec.encode("EC", ((ECPrivateKey)b).getParams());
			byte[][] keyData = 
				KeyDataEncoder.concatenate(parameters, new byte[][]{e()});
			return keyData;
		}
	}
	
	
	/**
	 * Gets the key data from a key. Supported formats are "ECPrivateKey", "ECPrivateValue",
	 * "ECPrivateKeyBER", "ECPrivateKeyBERRSA".
	 * 
	 * @param format the format to return the key data in.
	 * @see com.rsa.jsafe.JSAFE_Key#getKeyData(String)
	 * @return the key data.
	 * @exception com.rsa.jsafe.JSAFE_UnimplementedException if the key format is not supported.
	 */
	public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException{
		byte[][] keyData = null;
		
		if (FORMAT_EC_PRIVATE_KEY.equals(format)){
		
			keyData = getKeyData();
			
		} else if (FORMAT_EC_PRIVATE_KEY_BER.equals(format)) {
		
			keyData = encodeKeyData((String) null);
		
		} else if (FORMAT_EC_PRIVATE_KEY_BER_RSA.equals(format)) {
			
			// The format name itself is passed on as the transformation.
			keyData = encodeKeyData(FORMAT_EC_PRIVATE_KEY_BER_RSA);
			
		} else if (FORMAT_EC_PRIVATE_VALUE.equals(format)){
			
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
	 * Encodes the key data for the BER formats. With a null transformation the
	 * encoding is cached in the key and reused.
	 * @param transformation the transformation.
	 * @return the key data.
	 * @throws JSAFE_UnimplementedException if the transformation is not supported.
	 */
	private byte[][] encodeKeyData(String transformation) throws JSAFE_UnimplementedException{
		byte[][] keyData = null;
		byte[] encodedKeyData = null;
		
		if (b == null) {
			keyData = new byte[0][];
		} else if(transformation == null && k) {
			// This branch is taken only for a null transformation; the RSA variant always
			// re-encodes.
			keyData = new byte[][] {b()};
		} else{
			encodedKeyData = KeyEncoder.encodeEcPrivateKey(transformation, (ECPrivateKey)b);
			if (transformation == null){
				this.a(encodedKeyData);
				// A copy is returned so that callers cannot alter the array handed to a(...).
				keyData = new byte[][]{(byte[]) encodedKeyData.clone()};
			} else {	
				keyData = new byte[][]{encodedKeyData};
			}
		}
		return keyData;	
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
	 * Gets the private value of the key as a byte array.
	 * 
	 * @return the private value.
	 */
	public byte[] e(){
		// The length passed to b(...) is the order's bit length rounded up to whole bytes. For
		// example, 256 bits gives (256+7)/8 = 32 and 521 bits gives 66.
		byte[] d = ((ECPrivateKey)b).getD().toOctetString();
		if (((ECPrivateKey)b).getParams() != null 
				&& ((ECPrivateKey)b).getParams().getOrder() != null) {
			d = b(d, (((ECPrivateKey)b).getParams().getOrder().getBitLength() + 7) / 8);
		}
		return d;
	}
	
	
	/**
	 * Gets a list of the key formats supported by the getKeyData methods.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getSupportedGetFormats()
	 * @return a list of the key formats supported by the getKeyData methods.
	 */
	public String[] getSupportedGetFormats(){
		if (b == null){
			return new String[0];
		}else{
			return new String[] {FORMAT_EC_PRIVATE_KEY, FORMAT_EC_PRIVATE_VALUE, FORMAT_EC_PRIVATE_KEY_BER, FORMAT_EC_PRIVATE_KEY_BER_RSA}; 
		}
	}
	
	
	/**
	 * Gets a list of the key formats supported by the setKeyData methods.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#getSupportedSetFormats()
	 * @return a list of the key formats supported by the setKeyData methods.
	 */
	public String[] getSupportedSetFormats(){
		return new String[] {FORMAT_EC_PRIVATE_KEY, FORMAT_EC_PRIVATE_VALUE, FORMAT_EC_PRIVATE_KEY_BER, FORMAT_EC_PRIVATE_KEY_BER_RSA}; 
	}
	
	
	/**
	 * Sets the key data that the instance implements.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#setKeyData(byte[][])
	 * @param keyData the key data.
	 * @exception com.rsa.jsafe.JSAFE_InvalidKeyException if the data does not contain valid key
	 *   information.
	 */
	public void setKeyData(byte[][] keyData) throws JSAFE_InvalidKeyException {
		a(10, keyData);
		a(keyData);
	}

	
	/**
	 * Sets the key data that the instance implements.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Key#setKeyData(String, byte[][])
	 * @param format can be "ECPrivateKey", "ECPrivateKeyBER", "ECPrivateKeyBERRSA" or "ECPrivateValue".
	 * @param keyData the key data.
	 * @exception com.rsa.jsafe.JSAFE_InvalidKeyException if the data does not contain valid key 
	 *   information.
	 * @exception com.rsa.jsafe.JSAFE_UnimplementedException
 	 *   if the key format is not supported.
	 */
	public void setKeyData(String format, byte[][] keyData) throws JSAFE_InvalidKeyException, JSAFE_UnimplementedException{
		// a() runs before the format is checked, including for unsupported formats.
		a();
		if (FORMAT_EC_PRIVATE_KEY.equals(format)){
			
			setKeyData(keyData);
			
		} else if (FORMAT_EC_PRIVATE_KEY_BER.equals(format) || 
				FORMAT_EC_PRIVATE_KEY_BER_RSA.equals(format)) {
			
			// Both BER variants share the same input path.
			b(keyData);
			
		} else if (FORMAT_EC_PRIVATE_VALUE.equals(format)){
			// A bare private value cannot stand alone; it takes its curve parameters from the key
			// already held.
			if (b == null){
				throw new JSAFE_InvalidKeyException("Parameters for the key have not been set.");
			}else{
				a(1, keyData);
				b = KeyDecoder.newPrivateKey("EC", keyData, ((ECPrivateKey)b).getParams(), c);
			}
			
		} else{
			throw new JSAFE_UnimplementedException("Unsupported format: " + format);
		}
	}
	
	
	/**
	 * Serialization writes the returned JSAFE_SerializedPrivateKey, built from the default BER
	 * encoding, in place of this object.
	 */
	Object writeReplace() throws ObjectStreamException {
		try {
			return new JSAFE_SerializedPrivateKey(getKeyData(FORMAT_EC_PRIVATE_KEY_BER)[0]);
		} catch (JSAFE_UnimplementedException e) {
			// The JSAFE exception becomes NotSerializableException so that the failure is reported
			// through the standard stream exception type.
			throw new NotSerializableException("Cannot serialize key type " + d);
		}
	}
}
