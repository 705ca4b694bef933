package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.InvalidAlgorithmParameterException;

import java.math.BigInteger;

/**
 * AlgorithmPolicy for FIPS 140 mode. A check rejects an algorithm by throwing SecurityException.
 * The empty checks accept every name.
 */
public class FipsAlgorithmChecker implements AlgorithmPolicy {
	private static final String FIPS_ERROR_PREFIX = "Algorithm not allowable in FIPS140 mode: ";
	static final AlgorithmPolicy INSTANCE = new FipsAlgorithmChecker();
	private static final BigInteger DEFAULT_EXPONENT = new BigInteger("65537");
	/**
	 * Largest cofactor allowed per security strength in bits: 2^24, 2^16, 2^14 and 2^10.
	 */
	public static final int MAX_COFACTOR_192 = 16777216;
	public static final int MAX_COFACTOR_128 = 65536;
	public static final int MAX_COFACTOR_112 = 16384;
	public static final int MAX_COFACTOR_80 = 1024;

	FipsAlgorithmChecker() {
	}

	public void checkRandomSource(String name)  {
	}

	public void checkKeyWrap(String name)  {
	}

	public void checkMac(String name)  {
	}

	public void checkKdf(String name)  {
	}

	public void checkPadding(String name)  {
	}

	public void checkSignScheme(String name) {
	}

	public void checkEncryptScheme(String name)  {
	}

	public void checkKeyAgreement(String name)  {
	}

	public void checkKeyTransport(String name) {
	}

	public void checkKeyPair(String name)  {
	}

	public void checkKeyDerivation(String name) {
	}

	public void checkSeedGeneration(String name)  {
	}

	public void checkSignatureAlgorithm(String name) {
		// The digest is the second "/" segment, so a name with no slash throws
		// ArrayIndexOutOfBoundsException.
		checkDigestAlgorithm(name.split("/")[1]);
	}

	public void checkCipherAlgorithm(String name) {
		String base = "";
		String[] parts = name.split("/");
		int x = 0;
		// With more than four segments the base cipher is at index 3, otherwise at index 0. For
		// example, "PBE/PKCS12/SHA1/RC2/CBC/40" gives "RC2" and "DES/CBC/NoPadding" gives "DES".
		if (parts.length > 4)
			x = 3;
		base = parts[x];
		if (("DES".equalsIgnoreCase(base)) || ("DESX".equalsIgnoreCase(base)) || ("RC2".equalsIgnoreCase(base)) || ("RC4".equalsIgnoreCase(base)) || ("RC5".equalsIgnoreCase(base))) {
			throw new SecurityException("Algorithm not allowable in FIPS140 mode: " + name);
		}
	}

	public void checkEcies(String algName) {
		String base = "";
		String[] parts = algName.split("/");
		base = parts[0];
		if ("ECIES".equalsIgnoreCase(base))
			throw new SecurityException("Algorithm not allowable in FIPS140 mode: " + algName);
	}

	public void checkMgfAlgorithm(String name) {
		String[] parts = name.split("/");
		checkDigestAlgorithm(parts[0]);

		// A four-segment name carries a second digest in its last segment.
		if (parts.length == 4)
			checkDigestAlgorithm(parts[3]);
	}

	public void checkDigestAlgorithm(String name) {
		String base = "";
		base = name;
		// MD5 passes while FIPS mode is off and is rejected while it is on.
		if (("MD5".equalsIgnoreCase(base)) && (!com.rsa.cryptoj.provider.FipsStateManager.isFips140()))
			return;
		if (("MD5".equalsIgnoreCase(base)) || ("MD2".equalsIgnoreCase(base)) || ("MD4".equalsIgnoreCase(base)) || ("RIPEMD160".equalsIgnoreCase(base)))
			throw new SecurityException("Algorithm not allowable in FIPS140 mode: " + name);
	}

	public ProviderContext getSecurityRange() {
		return ProviderContext.range(0, 11);
	}

	public void checkSecurityStrength(AlgInputParams params) throws InvalidAlgorithmParameterException {
		if (!isCofactorAllowed(((Integer) params.get("securityStrength")).intValue(), ((Integer) params.get("maxCofactor")).intValue()))
			throw new InvalidAlgorithmParameterException("Invalid max co-factor size");
	}

	/**
	 * Strengths other than 80, 112, 128 and 192 accept any cofactor. For example, strength 112
	 * accepts 16384 but rejects 16385.
	 */
	public static boolean isCofactorAllowed(int securityStrength, int maxCofactor) {
		switch (securityStrength) {
			case 80:
				if (maxCofactor > 1024)
					return false;
				return true;
			case 112:
				if (maxCofactor > 16384)
					return false;
				return true;
			case 128:
				if (maxCofactor > 65536)
					return false;
				return true;
			case 192:
				if (maxCofactor > 16777216)
					return false;
				return true;
		}

		return true;
	}

	public void checkRsaKeyParams(AlgInputParams params) throws InvalidAlgorithmParameterException {
		int keyBits = ((Integer) params.get("keyBits")).intValue();
		// The exponent bytes are read as unsigned and must come to at least 65537.
		BigInteger pubExp = new BigInteger(1, (byte[]) (byte[]) params.get("pubExp"));
		int keyType = ((Integer) params.get("keyType")).intValue();

		if ((keyBits != 1024) && (keyBits != 2048) && (keyBits != 3072)) {
			throw new InvalidAlgorithmParameterException("Accepted RSA modulus lengths are 1024, 2048 and 3072.");
		}
		if (pubExp.compareTo(DEFAULT_EXPONENT) < 0) {
			throw new InvalidAlgorithmParameterException("Public exponent must be greater than 65536");
		}
		if (keyType == 3)
			throw new InvalidAlgorithmParameterException("Strong RSA key pair generation requires 2 primes");
	}

	/**
	 * Keeps the legacy digest rules, so MD5 is allowed. ECIES is accepted and the range is 4 to
	 * 11.
	 */
	static final class StrictFipsChecker extends FipsAlgorithmChecker.LegacyFipsChecker {
		static final AlgorithmPolicy INSTANCE3 = new StrictFipsChecker();

		@Override
		public void checkEcies(String name) {
		}

		@Override
		public ProviderContext getSecurityRange() {
			return ProviderContext.range(4, 11);
		}
	}

	/**
	 * Keeps the base digest rules while accepting ECIES. The range is 3 to 11.
	 */
	static final class ModernFipsChecker extends FipsAlgorithmChecker {
		static final AlgorithmPolicy INSTANCE4 = new ModernFipsChecker();

		private ModernFipsChecker() {
		}

		@Override
		public void checkEcies(String name) {
		}

		@Override
		public ProviderContext getSecurityRange() {
			return ProviderContext.range(3, 11);
		}
	}

	/**
	 * MD5 is accepted whether FIPS mode is on or off. The range is 2 to 11.
	 */
	static class LegacyFipsChecker extends FipsAlgorithmChecker {
		static final AlgorithmPolicy INSTANCE2 = new LegacyFipsChecker();

		@Override
		public void checkDigestAlgorithm(String name) {
			if (("MD2".equalsIgnoreCase(name)) || ("MD4".equalsIgnoreCase(name)) || ("RIPEMD160".equalsIgnoreCase(name)))
				throw new SecurityException("Algorithm not allowable in FIPS140 mode: " + name);
		}

		@Override
		public ProviderContext getSecurityRange() {
			return ProviderContext.range(2, 11);
		}
	}
}
