package com.rsa.cryptoj.provider;

/**
 * Signature SPI for ECDSA (its caller is EcdsaParams; its DSA sibling is DsaSignatureSpi). It only
 * implements the items specific to ECDSA: the parameters' encoding (EcdsaEncodings) and the
 * arithmetic (EcPointOps3).
 */
public class EcdsaSignerEngine extends AbstractPbeCipher
{
	// Encodes the signature's algorithm with the EC parameters.
	public byte[] processKey(CipherEngine7 digest, BlockTransform3 padding, String alias, boolean id)
	throws KeyFormatException
	{
		return EcdsaEncodings.encodeParams(digest, padding, alias, id, (ECDomainParameters)params);
	}

	public void setParams(ECParamSet param) throws SecurityParamException {
		// A null param is ignored and the current params are kept.
		if (param != null) {
			if (param.getInfo() != KeyAlgorithm.EC)
				throw new SecurityParamException("Not EC Parameters");
			params = param;
		}
	}

	public void initKey(byte[] encoded, int offset)
	throws KeyFormatException, SecurityParamException
	{
		EcdsaEncodings.applyParams(this, encoded, offset);
	}

	public void initialize(CipherMarker key, CipherEngine7 digest, BlockTransform3 padding, ValueBuffer random, AlgorithmState[] state)
	throws SecurityParamException, ProviderException2
	{
		if (key.getKeyType() != KeyType2.EC) {
			throw new ProviderException2("Could not initialize for ECDSA with the given key.");
		}
		super.initialize(key, digest, padding, random, state);
	}

	public void initialize(PublicKeyParams key, CipherEngine7 digest, BlockTransform3 padding, ValueBuffer random, AlgorithmState[] state)
	throws SecurityParamException, ProviderException2
	{
		if (key.getKeyType() != KeyType.EC) {
			throw new ProviderException2("Could not initialize for ECDSA with the given key.");
		}
		super.initialize(key, digest, padding, random, state);
	}

	/**
	 * Sets the sizes from the order n of the curve: blocks of n bytes; "NoDigest" takes n bytes in
	 * and gives r and s side by side, any other digest takes any length and gives their DER SEQUENCE.
	 */
	protected void configure(CipherEngine7 digest, BlockTransform3 padding)
	throws ProviderException2
	{
		int n = (((ECDomainParameters)params).getCurveDomain().getPrimeSpec().bitLength() + 7) / 8;
		keyType = n;
		if (digest.getName().compareTo("NoDigest") != 0) {
			// Two INTEGERs of up to n + 1 bytes, each with its tag and length, in a SEQUENCE.
			int body = 2 * (n + 3);
			keySize = -1;
			ivSize = body + (body < 128 ? 2 : 3);
		}
		else {
			keySize = n;
			ivSize = 2 * n;
		}
	}

	protected EcEngine getEngine()
	throws ProviderException2
	{
		return new EcPointOps3(keyParams, (ECDomainParameters)params, provider);
	}
}
