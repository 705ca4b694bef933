/*
 * Turns EC parameter specs into an ECParamSet and exports the current parameters as a JCA
 * AlgorithmParameters object. The constructor fixes the algorithm to ECDSA with no padding under
 * the key family "EC". createParams handles a full curve spec by encoding its curve and loading it
 * as "ECParameters", and a named-curve spec by looking up its name. engineGetParameters reads the
 * inherited params field, so params must be set before it is called.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECGenParameterSpec;
import com.rsa.jsafe.provider.ec.ECParameterSpec;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;

public abstract class AbstractEcParameters extends SignatureBase2 {

	private static final String INVALID_PARAMS_MESSAGE = "Invalid EC parameters.";
    
    public AbstractEcParameters (CurveId format, FipsContext ctx) {
    	super(format, SignatureAlgorithm.ECDSA, PadScheme2.NO_PAD, "EC", true, false, ctx);
    }
    
    protected ECParamSet createParams(AlgorithmParameterSpec algorithmParameterSpec)
    	throws InvalidAlgorithmParameterException
    {
    	try {
    		// A null spec yields null rather than an error, so callers must treat null as meaning
    		// that no explicit parameters were given.
    		if (algorithmParameterSpec == null) {
        		return null;
        	} else if (algorithmParameterSpec instanceof com.rsa.jsafe.provider.ec.ECParameterSpec) 
    		{
        		byte[][] d = EcAlgorithmParameters.encodeCurve((com.rsa.jsafe.provider.ec.ECParameterSpec)algorithmParameterSpec);
        		// The instance is made through the provider held by the base class and then filled
        		// from the encoded curve.
        		ECParamSet params = ImplementationSelector2.forSpec(KeyAlgorithm.EC).createInstance(super.provider);
                params.setEncoded("ECParameters", d);
                return params;
        	} else if (algorithmParameterSpec instanceof ECGenParameterSpec) 
        	{
        		return EcAlgorithmParameters.createNamedCurve(((ECGenParameterSpec) algorithmParameterSpec).getName(), super.provider);
        	} else
        		throw new InvalidAlgorithmParameterException("Parameter Spec did not contain EC parameters.");
    	}
    	catch (InvalidStateException sx) {
    		// An InvalidStateException from encoding or loading becomes a generic
    		// invalid-parameters error, and its cause is not kept.
    		throw new InvalidAlgorithmParameterException(AbstractEcParameters.INVALID_PARAMS_MESSAGE);
    	}
    }

    protected AlgorithmParameters engineGetParameters() {
    	try {
    		Provider p = ProviderFactory2.getProvider(provider);
    		// The JCA object is looked up by the params' own algorithm name under the resolved
    		// provider, then initialized from the params' encoding.
    		AlgorithmParameters theParameters = AlgorithmParameters.getInstance(params.getInfo().getName(), p);
    		theParameters.init(params.getEncoded());
    		return theParameters;
    	} catch (Exception sx) {
    		// Any failure in lookup or init becomes an UnsupportedOperationException with no
    		// message.
    		throw new UnsupportedOperationException();
    	}
    }
}
