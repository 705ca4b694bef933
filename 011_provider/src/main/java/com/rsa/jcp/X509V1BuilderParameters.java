package com.rsa.jcp;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.X509CertSelector;
import java.util.Set;

/**
 * The parameters 011's PKIX path builder takes: PKIX builder parameters whose target is given by an
 * X509CertSelector.
 */
public class X509V1BuilderParameters extends PKIXBuilderParameters {

    public X509V1BuilderParameters(Set trustAnchors, X509CertSelector targetConstraints)
            throws InvalidAlgorithmParameterException {
        super(trustAnchors, targetConstraints);
    }

    @Override
    public X509CertSelector getTargetCertConstraints() {
        return (X509CertSelector) super.getTargetCertConstraints();
    }
}
