/*
 * Validates certification paths by passing them to the JDK's PKIX validator. When the parameters
 * carry an OCSP response, a clone of them has the JDK's own revocation checking turned off and
 * gains a checker that asks OcspRevocationChecker about each certificate, using the response those
 * parameters hold. For X509V1ValidatorParameters the PKIX result is repackaged with the same
 * anchor, policy tree and key; any other result is returned as the JDK gave it.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jcp.OCSPWithResponseParameters;
import com.rsa.jcp.X509V1ValidatorParameters;
import com.rsa.jcp.X509V1ValidatorResult;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * PKIX path validation for 011's path validator and builder: handed on to the JDK's PKIX validator
 * (provider "SUN"). Parameters of 011's X509V1ValidatorParameters give an X509V1ValidatorResult. With
 * OCSPWithResponseParameters the
 * revocation check of every certificate of the path is 011's OcspRevocationChecker on the response
 * the parameters hold, in place of the JDK's.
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
        if (params instanceof OCSPWithResponseParameters) {
            // The changes below go to the clone, not to the object the caller passed in.
            OCSPWithResponseParameters ocsp = (OCSPWithResponseParameters) ((OCSPWithResponseParameters) params).clone();
            // Turns off the JDK's built-in revocation checks, so the added checker alone decides
            // revocation.
            ocsp.setRevocationEnabled(false);
            // Revocation is judged at the parameters' date, or at the current time when none is
            // set.
            ocsp.addCertPathChecker(new OcspChecker(new OcspRevocationChecker(context, entries, ocsp),
                    ocsp.getTrustAnchors(), ocsp.getDate() != null ? ocsp.getDate() : new Date()));
            params = ocsp;
        }
        CertPathValidatorResult result = validator.validate(certPath, params);
        // The test runs on params, which may now be the clone; the cast holds because the JDK's
        // PKIX validator returns a PKIXCertPathValidatorResult.
        if (params instanceof X509V1ValidatorParameters) {
            PKIXCertPathValidatorResult pkix = (PKIXCertPathValidatorResult) result;
            return new X509V1ValidatorResult(pkix.getTrustAnchor(), pkix.getPolicyTree(), pkix.getPublicKey());
        }
        return result;
    }

    /** Runs a status checker on each certificate, from the one the trust anchor issued to the target. */
    private static final class OcspChecker extends PKIXCertPathChecker {
        private final CertStatusChecker checker;
        private final Set<TrustAnchor> anchors;
        private final Date time;
        /**
         * The certificate checked just before, whose subject and key stand as the issuer of the
         * next one; null until the first check.
         */
        private X509Certificate previous;

        OcspChecker(CertStatusChecker checker, Set<TrustAnchor> anchors, Date time) {
            this.checker = checker;
            this.anchors = anchors;
            this.time = time;
        }

        /**
         * Only reverse order is accepted, from the anchor's side toward the target, because each
         * certificate's issuer must already have been seen; init also clears previous, so a reused
         * checker starts fresh.
         */
        public void init(boolean forward) throws CertPathValidatorException {
            if (forward) {
                throw new CertPathValidatorException("Forward checking is not supported.");
            }
            previous = null;
        }

        public boolean isForwardCheckingSupported() {
            return false;
        }

        public Set<String> getSupportedExtensions() {
            // Returning null means the checker claims no critical extensions.
            return null;
        }

        public void check(Certificate certificate, Collection<String> unresolvedCritExts)
                throws CertPathValidatorException {
            X509Certificate cert = (X509Certificate) certificate;
            X500Principal issuerName = previous != null ? previous.getSubjectX500Principal() : null;
            java.security.PublicKey issuerKey = previous != null ? previous.getPublicKey() : null;
            // Applies only to the first certificate, whose issuer must be an anchor. Anchors are
            // matched by the name on their certificate or by their CA name, and if several match,
            // the last one iterated wins.
            for (TrustAnchor anchor : anchors) {
                X509Certificate trusted = anchor.getTrustedCert();
                X500Principal name = trusted != null ? trusted.getSubjectX500Principal() : anchor.getCA();
                if (previous == null && cert.getIssuerX500Principal().equals(name)) {
                    issuerName = name;
                    issuerKey = trusted != null ? trusted.getPublicKey() : anchor.getCAPublicKey();
                }
            }
            // Reached when no anchor's name matches the first certificate's issuer.
            if (issuerKey == null) {
                throw new CertPathValidatorException("No issuer for " + cert.getSubjectX500Principal());
            }
            try {
                checker.checkRevocation(cert, new CertificateWrapper(cert, issuerName, issuerKey), time);
            } catch (InvalidAlgorithmParameterException e) {
                throw new CertPathValidatorException(e.getMessage(), e);
            }
            // Set only after a passing check, so the next certificate is matched against this one
            // as its issuer.
            previous = cert;
        }
    }
}
