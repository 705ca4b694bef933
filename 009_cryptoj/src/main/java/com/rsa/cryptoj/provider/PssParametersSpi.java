package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.PSSParameterSpec;

import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

/**
 * This is the SPI class for creating AlgorithmParameters objects for the PSS signatures.
 */
public class PssParametersSpi extends PssParameters
{

	/**
	 * Standard constructor.
	 */
	public PssParametersSpi() {
		this(DefaultRandom.getDefault());
	}

	/**
	 * Contructor.
	 * @param pRand = random source to use.
	 */
	public PssParametersSpi(FipsContext pRand) {
		super(pRand);
	}

	/**
	 * Returns a com.rsa.jsafe.provider.PSSParameterSpec or a java.security.spec.PSSParameterSpec for these parameters.
	 */
	protected AlgorithmParameterSpec engineGetParameterSpec(Class SpecClass)
	throws InvalidParameterSpecException
	{
		AlgorithmParameterSpec spec = null;
		// The EmptySpec class clears the salt and returns null instead of a spec.
		if (SpecClass == EmptySpec.class) {
			wipe();
			return spec;
		}
		String className = SpecClass.getName();
		// Classes are matched by name. The jsafe spec carries the salt bytes when a salt is held,
		// otherwise saltLength. The java.security spec only ever carries saltLength.
		if (className.equals("com.rsa.jsafe.provider.PSSParameterSpec")) {
			if (salt != null) {
				spec = new PSSParameterSpec(salt);
			}
			else {
				spec = new PSSParameterSpec(saltLength);
			}
		}
		else if (className.equals("java.security.spec.PSSParameterSpec")) {
			spec = new java.security.spec.PSSParameterSpec(saltLength);
		}
		else {
			throw new InvalidParameterSpecException("Could not build an AlgorithmParameterSpec.");
		}
		return spec;
	}
}
