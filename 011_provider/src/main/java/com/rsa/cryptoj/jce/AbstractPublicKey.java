package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;

import java.security.PublicKey;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * This class should be extended by subclasses implementing 
 * java.security.PublicKey.
 */
public abstract class AbstractPublicKey implements ExportableKey, 
		Cloneable, PublicKey {
	/** The underlying native key. */
	protected com.rsa.crypto.PublicKey nativeKey;
	/** The cryptoModule this keys is bound to. */
	private CryptoModule cryptoModule;
		
	/**
	 * Constructs an AbstractPublicKey object using the given arguments.
	 */
	public AbstractPublicKey(com.rsa.crypto.PublicKey nativeKey, 
			CryptoModule cryptoModule) {
		this.nativeKey = nativeKey;
		this.cryptoModule = cryptoModule;
	}

	/** 
	 * Returns the algorithm name of this key.
	 */
	public String getAlgorithm() {
		return nativeKey.getAlg();
	}

	/** 
	 * Returns a standard format x509 for encoding public keys.
	 */
	public String getFormat() {
		return "X509";
	}

	/**
	 * Returns the X.509 encoding of this key.
	 */
	public abstract byte[] getEncoded();

	/**
	 * Returns the hashCode for this key. This code is used by the 
	 * class's hash table. The hash code is calculated using a CRC32 checksum
	 * on the key's bytes.
	 */
	@Override
	public int hashCode() {
		CRC32 crc = new CRC32();
	        crc.update(getEncoded()); 
	        return (int)crc.getValue(); 
	}
	
	/**
	 * Compares the given Object with this PublicKey.
	 * @return true if the given Object is a java.security.PublicKey
	 * and refers to the same key as this object. Otherwise, returns false.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof PublicKey)) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		PublicKey pubKey = (PublicKey)obj;
		return Arrays.equals(getEncoded(), pubKey.getEncoded());
	}

	/**
	 * Returns a copy of this PublicKey.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		AbstractPublicKey clone = (AbstractPublicKey)super.clone();
		clone.nativeKey = (com.rsa.crypto.PublicKey)nativeKey.clone();
		clone.cryptoModule = this.cryptoModule;
		return clone;
	}
	
	/**
	 * Clear any sensitive data stored in this key.
	 */
	public void clearKey() {
		nativeKey.clearSensitiveData();
	}
	
	/**
	 * Returns the native key backing this key.
	 */	
	public com.rsa.crypto.PublicKey getNativeKey() {
		return nativeKey;
	}
	
	/**
	 * Returns the CryptoModule for this key.
	 */
	public CryptoModule getCryptoModule() {
		return cryptoModule;
	}
}
