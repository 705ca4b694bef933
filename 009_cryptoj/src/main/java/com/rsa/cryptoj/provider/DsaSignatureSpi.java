package com.rsa.cryptoj.provider;

/**
 * Signature SPI for DSA. It only implements the items specific to DSA signatures.
 *
 * @see AbstractPbeCipher
 */
public class DsaSignatureSpi extends AbstractPbeCipher
{
	// Encodes the signature with the DSA parameters.
	public byte[] processKey(CipherEngine7 value, BlockTransform3 secret, String typeName, boolean hack)
	throws KeyFormatException
	{
		// params is cast to the DSA parameters object CipherParamSet, so it must hold DSA
		// parameters. setParams rejects anything else.
		byte[] encoded = DsaEncoder.encodeSignature(value, secret, typeName, hack, (CipherParamSet)params);
		return encoded; 
	}

	public void setParams(ECParamSet param) throws SecurityParamException {
		// A null param is ignored and the current params are kept.
		if (param != null) {
			if (param.getInfo() != KeyAlgorithm.DSA)
				throw new SecurityParamException("Not DSA Parameters");     
			params = param;
		}    
	}

	/**
	 * Decodes the DSA key parameter values from a DER stream.
	 *
	 * @param encoded the encoded buffer.
	 * @param offset the offset into the buffer.
	 * @throws KeyFormatException
	 * @throws SecurityParamException
	 */
	public void initKey(byte[] encoded, int offset)
	throws KeyFormatException, SecurityParamException
	{
		DsaEncoder.decodeParameters(this, encoded, offset);
	}

	/**
	 * Init for signing.
	 *
	 * @param key the private key to sign with.
	 * @param value the digest.
	 * @param secret the signature encoding.
	 * @param buffer the parameters passed on to the superclass.
	 * @param state the algorithm states passed on to the superclass.
	 * @throws SecurityParamException
	 * @throws ProviderException2
	 */
	public void initialize(CipherMarker key, CipherEngine7 value, BlockTransform3 secret, ValueBuffer buffer, AlgorithmState[] state)
	throws SecurityParamException, ProviderException2
	{
		// The key type is checked first, so a non-DSA key never reaches superclass initialisation.
		if (key.getKeyType() != KeyType2.DSA) {
			throw new ProviderException2("Could not initialize for DSA with the given key.");
		}
		super.initialize(key, value, secret, buffer, state);
	}

	/**
	 * Init for verification.
	 *
	 * @param key the public key to verify with.
	 * @param value the digest.
	 * @param secret the signature encoding.
	 * @param buffer the parameters passed on to the superclass.
	 * @param state the algorithm states passed on to the superclass.
	 * @throws SecurityParamException
	 * @throws ProviderException2
	 */
	public void initialize(PublicKeyParams key, CipherEngine7 value, BlockTransform3 secret, ValueBuffer buffer, AlgorithmState[] state)
	throws SecurityParamException, ProviderException2
	{
		// Same check as for signing, against KeyType rather than KeyType2.
		if (key.getKeyType() != KeyType.DSA) {
			throw new ProviderException2("Could not initialize for DSA with the given key.");
		}
		super.initialize(key, value, secret, buffer, state);
	}    

	/**
	 * Sets up the sizes used for the DSA digest.
	 *
	 * @param value the digest; only its name is used.
	 * @param secret the signature encoding (not used here).
	 * @throws ProviderException2
	 */
	protected void configure(CipherEngine7 value, BlockTransform3 secret)
	throws ProviderException2
	{
		// value and its name must be non-null. The compareTo match is exact and case-sensitive.
		String name = value.getName();
		// keyType is always 20. Any real digest sets keySize -1 and ivSize 48; "NoDigest" sets 20
		// and 40.
		keyType = 20;
		if ( name.compareTo("NoDigest")!=0)
		{
			keySize = -1;
			ivSize = 48;
		}
		else {
			keySize = 20;
			ivSize = 40;
		}
	}

	/**
	 * Creates an instance of the DSAKeyEngine to handle math
	 * @return a DSAKeyEngine
	 * @throws ProviderException2
	 */
	protected EcEngine getEngine()
	throws ProviderException2
	{
		// The engine reads p, q and g from the DSA parameters, as processKey does.
		return new DsaBigNumEngine(keyParams, params, provider);
	}    
}
