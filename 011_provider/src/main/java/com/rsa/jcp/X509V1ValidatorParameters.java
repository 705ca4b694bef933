package com.rsa.jcp;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.PKIXParameters;
import java.util.Set;

/**
 * Validation parameters of 011's PKIX path validator: PKIX parameters; a validation with them
 * answers an X509V1ValidatorResult.
 */
public class X509V1ValidatorParameters extends PKIXParameters {

    public X509V1ValidatorParameters(Set trustAnchors) throws InvalidAlgorithmParameterException {
        super(trustAnchors);
    }
}
