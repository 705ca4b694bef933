package com.rsa.jcp;

import java.security.PublicKey;
import java.security.cert.CertPath;
import java.security.cert.PKIXCertPathBuilderResult;
import java.security.cert.TrustAnchor;

/** The result of 011's PKIX path builder. */
public class X509V1BuilderResult extends PKIXCertPathBuilderResult {

    public X509V1BuilderResult(CertPath certPath, TrustAnchor trustAnchor, PublicKey subjectPublicKey) {
        super(certPath, trustAnchor, null, subjectPublicKey);
    }
}
