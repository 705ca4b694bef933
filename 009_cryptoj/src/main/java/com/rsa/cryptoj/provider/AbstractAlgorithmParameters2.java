package com.rsa.cryptoj.provider;

/**
 * Base for algorithm parameter objects.
 */
public abstract class AbstractAlgorithmParameters2 extends MacCore implements
		ECParamSet {
	/**
	 * Starts as the TYPE_A factory; setKeyFactory can replace it, but never with null.
	 */
	protected KeyFactoryBase keyFactory;

	protected AbstractAlgorithmParameters2() {
		keyFactory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
	}

	/**
	 * Subclasses with BER support override this. setFromBerBytes also ends up here.
	 */
	public void setFromBer(byte[] ber, int berLen) throws KeyFormatException {
		// Default to throw an exception for algorithms who have no BER
		// support.
		throw new KeyFormatException(
				"Cannot instantiate, unknown BER algorithm ID.");
	}

	/**
	 * Same as {@link #setFromBer(byte[], int)}.
	 */
	public void setFromBerBytes(byte[] ber, int berLen)
			throws KeyFormatException {
		setFromBer(ber, berLen);
	}

	/**
	 * Accepts only a null or empty parameter array.
	 *
	 * @param params
	 *            Parameters, null is OK.
	 * @throws SecurityParamException
	 *             If there are params.
	 */
	public void checkParams(int[] params) throws SecurityParamException {
		// A null array and a zero-length array are both accepted.
		if (params != null && params.length != 0) {
			throw new SecurityParamException(
					"Incorrect number of parameters: expected none.");
		}
	}

	public byte[] getEncoded() throws KeyFormatException {
		// The cast picks getEncoded(String), so the subclass receives a null format.
		return getEncoded((String) null);
	}

	public abstract byte[] getEncoded(String format) throws KeyFormatException;

	public byte[] encodeAs(String format) throws KeyFormatException {
		return getEncoded(format);
	}

	/**
	 * Curve getter.
	 *
	 * @return the curve type of the associated key factory
	 */
	public ImplementationType getCurveType() {
		return keyFactory.getCurve();
	}

	/** The key algorithm of these parameters. */
	public abstract KeyAlgorithm getInfo();

	public String getName() {
		return getInfo().getName();
	}

	public abstract String[] getSpecNames();

	public abstract String[] getEncodingFormats();

	public abstract void setEncoded(String format, byte[][] values)
			throws CryptoException, KeyFormatException;

	public abstract void setEncoded(byte[][] values) throws CryptoException;

	/**
	 * Does nothing unless a subclass overrides it.
	 */
	public void setEncoded(byte[][] values, int[] varparams)
			throws CryptoException {
	}

	public abstract byte[][] getParts(String format) throws KeyFormatException;

	public byte[][] getParts(int[] varparams) {
		// Returns null, not an empty array.
		return null;
	}

	public abstract byte[][] getParts();

	/**
	 * Gets the key parts of DSA parameters in FIPS 140 mode.
	 *
	 * @param validationParamTypes
	 *            the requested validation parameter types
	 * @return the key parts
	 * @throws ProviderException2
	 *             if these are not DSA parameters or FIPS 140 mode is off.
	 */
	public byte[][] getFipsParts(int[] validationParamTypes)
			throws ProviderException2 {

		// Both conditions are required: these must be DSA parameters and FIPS mode must be on. If
		// either is missing, the call throws.
		if (this instanceof DsaParameterProvider && FipsStateManager.isFips140()) {
			return ((DsaParameterProvider) this)
					.getDsaParts(validationParamTypes);
		}

		throw new ProviderException2(
				"Only supported for DSA in FIPS140_MODE");
	}

	public abstract void initParams(int[] params, ValueBuffer source)
			throws SecurityParamException;

	public abstract void initParams(int[] params, ValueBuffer source,
			AlgorithmState[] validation) throws SecurityParamException;

	/**
	 * Only supported for DSA parameters; this implementation always throws.
	 * 
	 * @param fipsParams
	 *            FIPS parameter types
	 * @param source
	 *            the value source
	 * @throws SecurityParamException
	 * @throws ProviderException2
	 *             always
	 */
	public void generateFips(int[] fipsParams, ValueBuffer source)
			throws SecurityParamException, ProviderException2 {

		throw new ProviderException2("Use generateFIPS140 only with DSA parameters.");
	}

	public abstract void initialize() throws ProviderException2;

	public abstract void generate() throws ProviderException2;

	/**
	 * KeyFactory setter; null is ignored.
	 */
	public void setKeyFactory(KeyFactoryBase keyFactory) {
		// A null argument leaves the current factory in place.
		if (keyFactory != null) {
			this.keyFactory = keyFactory;
		}
	}

	public Object clone() {
		try {
			// CloneNotSupportedException is wrapped in the unchecked DataException, so clone
			// declares no checked exception.
			return super.clone();
		} catch (CloneNotSupportedException cnse) {
			throw new DataException(
					"Object.clone() unexpectedly threw CloneNotSupportedException.",
					cnse);
		}
	}

	/**
	 * Does nothing unless a subclass overrides it.
	 */
	public void reset() {
	}
}
