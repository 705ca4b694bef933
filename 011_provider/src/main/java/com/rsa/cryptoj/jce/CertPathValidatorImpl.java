package com.rsa.cryptoj.jce;

import com.rsa.jcp.X509V1ValidatorParameters;
import com.rsa.jcp.X509V1ValidatorResult;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertPath;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.PKIXCertPathValidatorResult;
import java.util.List;

/**
 * PKIX path validation (the tree lacks this class; written from its callers, 011's path validator and
 * builder): handed on to the JDK's PKIX validator (provider "SUN"). Parameters of the tree's
 * X509V1ValidatorParameters give an X509V1ValidatorResult.
 */
final class CertPathValidatorImpl {

    private final ProviderContext context;
    private final List<AlgorithmEntry> entries;

    CertPathValidatorImpl(ProviderContext context, List<AlgorithmEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    CertPathValidatorResult validate(CertPath certPath, CertPathParameters params)
            throws CertPathValidatorException, InvalidAlgorithmParameterException {
        CertPathValidator validator;
        try {
            validator = CertPathValidator.getInstance("PKIX", "SUN");
        } catch (GeneralSecurityException e) {
            throw new CertPathValidatorException(e.getMessage(), e);
        }
        CertPathValidatorResult result = validator.validate(certPath, params);
        if (params instanceof X509V1ValidatorParameters) {
            PKIXCertPathValidatorResult pkix = (PKIXCertPathValidatorResult) result;
            return new X509V1ValidatorResult(pkix.getTrustAnchor(), pkix.getPolicyTree(), pkix.getPublicKey());
        }
        return result;
    }
}
