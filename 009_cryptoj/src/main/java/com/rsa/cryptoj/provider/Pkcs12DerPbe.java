/*
 * Names a PKCS#12 PBE variant, but every init and encoding call throws KeyFormatException, so only
 * getAlgorithmId and getAlgorithmName return normally.
 */
package com.rsa.cryptoj.provider;

/**
 * Stub cipher for PKCS#12 PBE key DER encoding.
 */
final class Pkcs12DerPbe extends PbeEngineBase {
	public AlgorithmBase getAlgorithmId() {
		return VariantBase.PKCS12;
	}

	public String getAlgorithmName() {
		// Builds the name from the algorithm id's name, the literal "-1-", and the inherited
		// variant value.
		return getAlgorithmId().getName() + "-1-" + variant;
	}

	public void init(SecretKeyParameters key, BlockCipherEngine op, SecureRandomSource random, byte[] iv, int alg, int len) throws KeyFormatException {
		throw new KeyFormatException(DER_REQUIRES_MESSAGE);
	}

	public byte[] encodeParams(String alg, String userId) throws KeyFormatException {
		throw new KeyFormatException(DER_REQUIRES_MESSAGE);
	}

    public byte[] getEncoded() throws KeyFormatException {
        throw new KeyFormatException(DER_REQUIRES_MESSAGE);
    }

    /**
     * One message shared by all three throwing methods.
     */
    private static final String DER_REQUIRES_MESSAGE = "DER of PKCS 12 PBE requires PKCS12V1PBE.";
}
