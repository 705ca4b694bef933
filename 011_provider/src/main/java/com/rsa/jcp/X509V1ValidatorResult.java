package com.rsa.jcp;

import java.security.PublicKey;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PolicyNode;
import java.security.cert.TrustAnchor;

/** The result of a validation with X509V1ValidatorParameters. */
public class X509V1ValidatorResult extends PKIXCertPathValidatorResult {

    public X509V1ValidatorResult(TrustAnchor trustAnchor, PolicyNode policyTree, PublicKey subjectPublicKey) {
        super(trustAnchor, policyTree, subjectPublicKey);
    }
}
