package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DomainParams;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.cryptoj.jce.ParamsEncoder;
import com.rsa.jsafe.JSAFE_InputException;
import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_Parameters;
import com.rsa.jsafe.JSAFE_Session;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.security.SecureRandom;

/**
 * EcParameters contains the curve parameters for EC keys.
 * 
 */
public final class EcParameters extends JSAFE_Parameters {
	private static final String ALGORITHM_NAME = "EC";

	private static final String FORMAT_EC_PARAMETERS = "ECParameters";

	private static final String FORMAT_EC_PARAMETERS_EXTENDED = "ECParametersExtended";

	private static final String FORMAT_EC_PARAMETERS_BER = "ECParametersBER";

	public static final String GENERATION_NOT_SUPPORTED_MESSAGE = "Generation not supported for algorithm EC.";

	/**
	 * restricted_drbg_curve_params is either empty, which leaves the parameters unset, or exactly
	 * {curve type, curve size}.
	 */
	EcParameters(CryptoModule module, int[] restricted_drbg_curve_params)
			throws JSAFE_InvalidParameterException,
			JSAFE_UnimplementedException {
		super(module, ALGORITHM_NAME);
		createCurveParameters(restricted_drbg_curve_params);
	}

	/**
	 * Create an empty EcParameters.
	 * 
	 * @param module
	 *            the cryptographic module.
	 */
	EcParameters(CryptoModule module) {
		super(module, ALGORITHM_NAME);
	}

	/**
	 * algName is not used; the algorithm name is always "EC". d may be null, which gives empty
	 * parameters.
	 */
	EcParameters(CryptoModule module, DomainParams d, String algName) {
		super(module, ALGORITHM_NAME);
		this.d = d;
	}

	/**
	 * Sets the value of the EC parameters to the given data.
	 * 
	 * @param parameters
	 *            the parameters.
	 * @exception com.rsa.jsafe.JSAFE_InputException
	 *                if the data does not contain valid key information.
	 */
	public void setParameterData(byte[][] parameters) throws JSAFE_InputException {
		a(9, parameters);
		loadParameters(parameters);
	}

	private void loadParameters(byte[][] keyComponents)
			throws JSAFE_InputException {
		try {
			// InvalidAlgorithmParameterException is wrapped so that callers see only JSAFE
			// exceptions, with the cause kept.
			d = ParameterCodec.decode("EC", keyComponents, c
					.getKeyBuilder());
		} catch (InvalidAlgorithmParameterException ex) {
			throw new JSAFE_InputException(ex);
		}	
	}

	/*
	 * Creates the parameters from the curve name and the curve type passed to
	 * the constructor.
	 */
	private void createCurveParameters(int[] curveParams)
			throws JSAFE_InvalidParameterException {
		// An empty array gives the same unset state as EcParameters(module). A null array throws
		// NullPointerException here.
		if (curveParams.length == 0) {
			return;
		}

		if (curveParams.length != 2) {
			throw new JSAFE_InvalidParameterException(
					"Incorrect number of parameters: expected two.");
		}

		StringBuilder nameBuilder = new StringBuilder();

		// Figure out the type of curve (prime, binary, koblitz).
		switch (curveParams[0]) {
		case 0:
			nameBuilder.append("P");
			break;
		case 1:
			nameBuilder.append("B");
			break;
		case 2:
			nameBuilder.append("K");
			break;
		default:
			throw new JSAFE_InvalidParameterException("Incorrect curve type.");
		}
		
		// The size is appended in decimal with no range check. An unknown name is rejected by
		// newECParams below.
		nameBuilder.append(curveParams[1]);
		
		try {
			d = c.getKeyBuilder().newECParams(nameBuilder.toString());
		} catch (InvalidAlgorithmParameterException ex) {
			// The cause and message of the original exception are not carried over.
			throw new JSAFE_InvalidParameterException("Invalid EC parameter.");
		}
	}

	/**
	 * Sets the value of the EC parameters to the given data.
	 * 
	 * @param format
	 *            can be "ECParameters", "ECParametersBER" or
	 *            "ECParametersExtended".
	 * @param parameters
	 *            the parameters.
	 * @exception com.rsa.jsafe.JSAFE_InputException
	 *                if the data does not contain valid key information.
	 * @exception com.rsa.jsafe.JSAFE_UnimplementedException
	 *                if the key format is not supported.
	 */
	public void setParameterData(String format, byte[][] parameters)
			throws JSAFE_InputException, JSAFE_UnimplementedException {
		if (FORMAT_EC_PARAMETERS.equals(format)) {
			setParameterData(parameters);
		} else if (FORMAT_EC_PARAMETERS_BER.equals(format)) {
			// The BER input goes to a(parameters), not to loadParameters.
			a(parameters);
		} else if (FORMAT_EC_PARAMETERS_EXTENDED.equals(format)) {
			a(12, parameters);
			loadParameters(parameters);
		} else {
			throw new JSAFE_UnimplementedException(
					"Unimplemented EC parameter format. ");
		}
	}

	/**
	 * Gets the EC parameters.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Parameters#getParameterData()
	 * @return the EC parameters.
	 */
	public byte[][] getParameterData() {
		// Unset parameters give a zero-length array, never null.
		if (d == null){
			return new byte[0][];
		}
		return ParameterCodec.encode("EC", d);
	}

	/**
	 * Gets the EC parameters.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Parameters#getParameterData()
	 * @param format
	 *            the format to return the parameters in. The format can be
	 *            "ECParameters", "ECParametersExtended" or "ECParametersBER".
	 * @return the EC parameters.
	 * @exception com.rsa.jsafe.JSAFE_UnimplementedException
	 *                if the parameter format is not supported.
	 */
	public byte[][] getParameterData(String format)
			throws JSAFE_UnimplementedException {
		if (FORMAT_EC_PARAMETERS.equals(format)) {
			return getParameterData();
		} else if (FORMAT_EC_PARAMETERS_EXTENDED.equals(format)) {
			if (d == null){
				return new byte[0][];
			}
			return ParameterCodec.encode("ECParametersExtended", d);
		} else if (FORMAT_EC_PARAMETERS_BER.equals(format)) {
			if (d == null){
				return new byte[0][];
			}
			// a() casts d to ECParams, so d must be EC parameters here. An encoding failure
			// surfaces as JSAFE_UnimplementedException.
			return new byte[][] { a() };
		} else {
			throw new JSAFE_UnimplementedException("Unsupported format: "
					+ format);
		}
	}

	/**
	 * Parameter generation is not supported for EC.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Parameters#generate()
	 * @exception com.rsa.jsafe.JSAFE_InvalidUseException
	 *                always.
	 */
	public void generate() throws JSAFE_InvalidUseException {
		throw new JSAFE_InvalidUseException(GENERATION_NOT_SUPPORTED_MESSAGE);
	}

	/**
	 * Parameter generation is not supported for EC.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Parameters#generateInit(int[],
	 *      java.security.SecureRandom)
	 * @param bitLengths
	 *            the key lengths to generate the parameters for.
	 * @param sr
	 *            the random generator.
	 * @exception com.rsa.jsafe.JSAFE_InvalidParameterException
	 *                always.
	 */
	public void generateInit(int[] bitLengths, SecureRandom sr)
			throws JSAFE_InvalidParameterException {
		throw new JSAFE_InvalidParameterException(
				GENERATION_NOT_SUPPORTED_MESSAGE);
	}

	/**
	 * Parameter generation is not supported for EC; delegates to
	 * generateInit(int[], SecureRandom) with a copy of the key lengths.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Parameters#generateInit(int[],
	 *      java.security.SecureRandom,
	 *      com.rsa.jsafe.JSAFE_Session[])
	 * @param bitLengths
	 *            the key lengths to generate the parameters for.
	 * @param sr
	 *            the random generator.
	 * @param sessions
	 *            the sessions to use for the key parameters generation.
	 * @exception com.rsa.jsafe.JSAFE_InvalidParameterException
	 *                always.
	 */
	public void generateInit(int[] bitLengths, SecureRandom sr,
			JSAFE_Session[] sessions) throws JSAFE_InvalidParameterException {
		// This always ends in JSAFE_InvalidParameterException, except that a null bitLengths
		// throws NullPointerException at the clone. sessions is ignored.
		generateInit((int[])bitLengths.clone(), sr);
	}

	/**
	 * Parameter generation is not supported for EC.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Parameters#generateReInit()
	 * @exception com.rsa.jsafe.JSAFE_InvalidUseException
	 *                always.
	 */
	public void generateReInit() throws JSAFE_InvalidUseException {
		throw new JSAFE_InvalidUseException(GENERATION_NOT_SUPPORTED_MESSAGE);
	}

	protected byte[] a()
			throws JSAFE_UnimplementedException {
		try {
			return ParamsEncoder.encode("EC", (ECParams)d);
		} catch (InvalidAlgorithmParameterException e) {
			throw new JSAFE_UnimplementedException(e.getMessage());
		}
	}

	/**
	 * Gets a list of the key parameters formats supported by the setParameters
	 * method.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Parameters#getSupportedSetFormats()
	 * @return a list of the key parameters formats supported by the
	 *         setParameters method.
	 */
	public String[] getSupportedSetFormats() {
		return new String[] { FORMAT_EC_PARAMETERS, FORMAT_EC_PARAMETERS_BER,
				FORMAT_EC_PARAMETERS_EXTENDED };
	}

	/**
	 * Gets a list of the key parameters formats supported by the getParameters
	 * methods.
	 * 
	 * @see com.rsa.jsafe.JSAFE_Parameters#getSupportedGetFormats()
	 * @return a list of the key parameters formats supported by the
	 *         getParameters methods.
	 */
	public String[] getSupportedGetFormats() {
		if (d == null){
			return new String[0];
		}
		// No get formats are listed while the parameters are unset. The set formats are always
		// listed.
		return new String[] { FORMAT_EC_PARAMETERS, FORMAT_EC_PARAMETERS_BER,
				FORMAT_EC_PARAMETERS_EXTENDED };
	}

	@Override
	protected String b() {
		return ALGORITHM_NAME;
	}
}
