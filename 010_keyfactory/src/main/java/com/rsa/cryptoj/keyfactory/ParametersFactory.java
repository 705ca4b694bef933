/*
 * Builds parameter objects either from domain parameters a key already holds or from a
 * transformation string. createDomainParameters chooses the class from the runtime type of the
 * parameters, using the algorithm name only to split PQG values between DSA and DH.
 * createParametersFromTransformation needs exactly one parsed token and maps it to EC, DH or DSA
 * parameters. Both throw JSAFE_UnimplementedException for input they cannot map.
 */
package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DHParams;
import com.rsa.crypto.DomainParams;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.crypto.PQGParams;
import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_Parameters;
import com.rsa.jsafe.JSAFE_UnimplementedException;

public class ParametersFactory {
	private static final String UNSUPPORTED_ALGORITHM_MESSAGE = "Algorithm not supported:";
	
	public static JSAFE_Parameters createDomainParameters(DomainParams keyParams,
			CryptoModule module, String algorithm) throws JSAFE_UnimplementedException {
		// DH parameters with a Q value are tested first, so they always become X942DH whatever
		// algorithm name is passed.
		if (keyParams instanceof DHParams
				&& ((DHParams)keyParams).getQ() != null) {
			return new DhParameters(module, keyParams, "X942DH");
		} else if (keyParams instanceof PQGParams
				&& AlgorithmMatcher.matches(algorithm, "DSA")) {
			return new DsaParameters(module, keyParams, algorithm);
		} else if (keyParams instanceof PQGParams
				&& AlgorithmMatcher.matches(algorithm, "DH")) {
			return new DhParameters(module, keyParams, algorithm);
		} else if (keyParams instanceof ECParams) {
			return new EcParameters(module, keyParams, algorithm);
		} else {
			throw new JSAFE_UnimplementedException(UNSUPPORTED_ALGORITHM_MESSAGE
					+ algorithm);
		}
	}
	
	
	public static JSAFE_Parameters createParametersFromTransformation(String transformation,
			String algorithm, CryptoModule module)
			throws JSAFE_InvalidParameterException, JSAFE_UnimplementedException {
		String[] parsedData = TransformationParser.parse(transformation);
		if (parsedData.length != 1) {
			throw new JSAFE_UnimplementedException("Invalid transformation.");
		}

		// These generic EC names yield empty parameters whose curve data must be set later through
		// setParameterData.
		if (parsedData[0].equals("EC")
				|| parsedData[0].equals("ECPRIME")
				|| parsedData[0].equals("EC2SET")
				|| parsedData[0].equals("EC2SETGN")
				|| parsedData[0].equals("EC2SETTP")
				|| parsedData[0].equals("EC2SETPP")) {
			return new EcParameters(module);
		} else if (AlgorithmMatcher.matches(parsedData[0], "EC")) {
			// The constructor takes two ints, a curve type and a size: type 0 with 256 builds the
			// curve name "P256".
			try {
				return new EcParameters(module,
						TransformationParser.toCurveParameters(parsedData[0]));
			} catch (InvalidAlgorithmParameterException e) {
				throw new JSAFE_InvalidParameterException(e);
			}
		} else if (transformation.equals("DH")
				|| transformation.equals("X942DH")) {
			return new DhParameters(module, transformation);
		} else if (transformation.equals("DSA")) {
			return new DsaParameters(module, algorithm, transformation);
		} else {
			throw new JSAFE_UnimplementedException(UNSUPPORTED_ALGORITHM_MESSAGE
					+ transformation);
		}

	}
}
