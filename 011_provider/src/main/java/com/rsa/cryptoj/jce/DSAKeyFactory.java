/*
 * Converts between JCA DSA key specs and module DSA keys. makePublicKey and makePrivateKey turn a
 * DSA spec into PQG parameters and a key through the inherited keyBuilder, or pass a PKCS #11 spec
 * to NativeKeyFactory, then wrap the result with KeyWrapper for this factory's algorithm and
 * module. toKeySpec goes the other way, from a key to a spec. supportsKey decides which keys this
 * factory accepts. Any other spec or key raises InvalidKeySpecException with the same message.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.PQGParams;
import com.rsa.cryptoj.keyfactory.KeyFactoryBase;
import com.rsa.jsafe.provider.PKCS11EncodedKeySpec;
import com.rsa.jsafe.provider.PKCS11Key;
import com.rsa.jsafe.provider.PKCS11KeySpec;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.List;

/**
 * Implementation of key conversion functions for keys that make use of
 * DSA key types.
 */
public class DSAKeyFactory extends KeyFactoryBase {
	/** Constructs a DSA key factory. */	
	public DSAKeyFactory(	ProviderContext providerContext,
			List<AlgorithmEntry> factories,
			CryptoModule cryptoModule) {		
		// Registers the factory under "DSA" with the caller's context, module list and module.
		super("DSA", providerContext, factories, cryptoModule);
	}
	
	/**
	 * Return true if the algorithm is DSA.
	 */
	@Override
	protected boolean supportsKey(Key key) {
		// A null key is reported as unsupported rather than raising an error.
		if (key == null) {
			return false;
		}
		String algorithm = key.getAlgorithm();
		// The name must match exactly and case-sensitively, so "dsa" is not supported.
		return algorithm.equals("DSA");
	}
	
	/**
	 * Generates a public key using the specified key specification.
	 */		
	@Override
	protected PublicKey makePublicKey(KeySpec keySpec)
	throws InvalidKeySpecException {

		com.rsa.crypto.PublicKey publicKey = null;
		if(keySpec instanceof DSAPublicKeySpec) {
			DSAPublicKeySpec dsaSpec = (DSAPublicKeySpec) keySpec;

			// BigInteger.toByteArray gives two's-complement bytes, so a value with its top bit set
			// gains a leading zero byte; for example, 255 becomes {0x00, 0xFF}.
			byte[] p = dsaSpec.getP().toByteArray();
			byte[] q = dsaSpec.getQ().toByteArray();
			byte[] g = dsaSpec.getG().toByteArray();

			PQGParams params = keyBuilder.newPQGParams(p, q, g);

			byte[] y = dsaSpec.getY().toByteArray();
			publicKey = keyBuilder.newDSAPublicKey(y, params);				
		}
		else if ((keySpec instanceof PKCS11KeySpec) ||
		(keySpec instanceof PKCS11EncodedKeySpec)) {
			// The PKCS #11 spec goes to the module unchanged, marked as a public key in PKCS #11
			// form, and the result is cast to a module public key.
			publicKey = (com.rsa.crypto.PublicKey)NativeKeyFactory.fromKeySpec
			(cryptoModule, 
					keySpec, ByteEncoder.PUBLIC_KEY, ByteEncoder.PKCS11);
		}
		else
		throw new InvalidKeySpecException
		("Key spec does not match the key.");

		return KeyWrapper.wrapPublicKey(algorithm, publicKey, cryptoModule);
	}

	/**
	 * Generates a private key from the given DSA key specification.
	 */	
	@Override
	protected PrivateKey makePrivateKey(KeySpec keySpec)		
	throws InvalidKeySpecException {	
		
		com.rsa.crypto.PrivateKey privateKey = null;
		if (keySpec instanceof DSAPrivateKeySpec) {
			DSAPrivateKeySpec dsaSpec = (DSAPrivateKeySpec) keySpec;

			byte[] p = dsaSpec.getP().toByteArray();
			byte[] q = dsaSpec.getQ().toByteArray();
			byte[] g = dsaSpec.getG().toByteArray();

			PQGParams params = keyBuilder.newPQGParams(p, q, g);

			byte[] x = dsaSpec.getX().toByteArray();
			privateKey = keyBuilder.newDSAPrivateKey(x, params);
		}	
		else if ((keySpec instanceof PKCS11KeySpec) ||
				(keySpec instanceof PKCS11EncodedKeySpec)) {
			// This is the same native path as for public keys, but marked as a private key.
			privateKey = (com.rsa.crypto.PrivateKey)NativeKeyFactory.fromKeySpec
				(cryptoModule, 
						keySpec, ByteEncoder.PRIVATE_KEY, ByteEncoder.PKCS11);	
		}
		else
			throw new InvalidKeySpecException	
			("Key spec does not match the key.");

		return KeyWrapper.wrapPrivateKey(algorithm, privateKey, cryptoModule);
	}

	/**
	 * This method retrieves a key specification converted from the given key.
	 */
	@Override
	protected KeySpec toKeySpec (Key key, Class keySpecClass) 
	throws InvalidKeySpecException {	

		KeySpec keySpec = null;

		// Each branch needs both the key's type and this exact spec class. A subclass of the spec
		// class, or a DSA key asked for a PKCS #11 spec, falls through to the exception.
		if(key instanceof DSAPrivateKey && 
				keySpecClass == DSAPrivateKeySpec.class) {
			DSAPrivateKey dsaPrivateKey = (DSAPrivateKey)key;
			// DSAPrivateKeySpec takes x, p, q and g in that order; p, q and g are read from the
			// key's own parameters.
			keySpec  = new DSAPrivateKeySpec(
					dsaPrivateKey.getX(), 
					dsaPrivateKey.getParams().getP(), 
					dsaPrivateKey.getParams().getQ(), 
					dsaPrivateKey.getParams().getG());
		} 
		else if(key instanceof DSAPublicKey && 
				keySpecClass == DSAPublicKeySpec.class) {
			DSAPublicKey dsaPublicKey = (DSAPublicKey)key;
			keySpec  = new DSAPublicKeySpec(
					dsaPublicKey.getY(), 
					dsaPublicKey.getParams().getP(), 
					dsaPublicKey.getParams().getQ(), 
					dsaPublicKey.getParams().getG());
		} 
		else if ((key instanceof PKCS11Key)  && 
				(keySpecClass == PKCS11KeySpec.class)) {
			PKCS11Key pkcs11Key = (PKCS11Key)key;										 		   
			// A PKCS #11 key is described by its manufacturer and key identifiers rather than by
			// its numbers.
			keySpec  = new PKCS11KeySpec (pkcs11Key.getManufacturerId(),
					pkcs11Key.getKeyId());
		}
		else if ((key instanceof PKCS11Key)  && 
				(keySpecClass == PKCS11EncodedKeySpec.class)) {
			PKCS11Key pkcs11Key = (PKCS11Key)key;										 		   
			keySpec  = new PKCS11EncodedKeySpec (pkcs11Key.getEncoded());
		}
		else
			throw new InvalidKeySpecException	
			("Key spec does not match the key.");

		return keySpec;
	}
}
