package com.rsa.cryptoj.jce;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.X509Certificate;
import java.util.Date;

/** Checks whether a certificate of a path is revoked. */
interface CertStatusChecker {

    void checkRevocation(X509Certificate subject, CertificateWrapper subjectWrapper, Date time)
            throws CertPathValidatorException, InvalidAlgorithmParameterException;
}
