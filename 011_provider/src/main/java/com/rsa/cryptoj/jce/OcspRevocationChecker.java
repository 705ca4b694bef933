/*
 * Decides a certificate's revocation status from an OCSP response already held in the parameters
 * object, with no network access here. The checkRevocation method parses the response bytes and
 * then requires, in this order: a successful response, a responder ID matching the trusted
 * responder certificate, a signature that verifies under that certificate's public key, the
 * expected nonce, an entry for the subject, and a validity window around the given time. A failed
 * check throws CertPathValidatorException, a revoked status throws CertificateRevokedException,
 * and a normal return means the status is good. The three fields are set once in the constructor
 * and only read afterwards.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jcp.OCSPWithResponseParameters;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;

/**
 * Checks revocation status using OCSP.
 */
public class OcspRevocationChecker implements CertStatusChecker {
    private final ProviderContext issuerContext;
    private final List<AlgorithmEntry> trustAnchors;
    private final OCSPWithResponseParameters responseParams;

    /**
     * Constructs a new revocation checker using the specified algorithms
     * and the given OCSP response parameters.
     * @param issuerContext The provider context used to parse the response
     * @param trustAnchors List of algorithms passed to the response parser
     * @param responseParams Parameters used for validating the OCSP response
     */
    public OcspRevocationChecker(ProviderContext issuerContext, List<AlgorithmEntry> trustAnchors,
            OCSPWithResponseParameters responseParams) {
        this.issuerContext = issuerContext;
        this.trustAnchors = trustAnchors;
        this.responseParams = responseParams;
    }

    /**
     * @see com.rsa.cryptoj.jce.CertStatusChecker#checkRevocation(java.security.cert.X509Certificate,
     * com.rsa.cryptoj.jce.CertificateWrapper, java.util.Date)
     */
    public void checkRevocation(X509Certificate subject, CertificateWrapper subjectWrapper, Date time)
            throws CertPathValidatorException, InvalidAlgorithmParameterException {
        OcspResponseParser response = new OcspResponseParser(
            issuerContext, trustAnchors, responseParams.getResponseBytes());

        if (!response.isSuccessful()) {
            throw new CertPathValidatorException(response.getErrorMessage());
        }

        // Both this check and the signature check use the same trusted responder certificate, so a
        // response must name and be signed by that certificate to pass.
        if (!response.matchesResponderId(responseParams.getTrustedResponderCert())) {
            throw new CertPathValidatorException(
                "ResponderID in response did not match responder certificate.");
        }

        if (!response.verifySignature(responseParams.getTrustedResponderCert().getPublicKey())) {
            throw new CertPathValidatorException("Could not verify OCSP response.");
        }

        if (!response.matchesNonce(responseParams.getExpectedNonce())) {
            throw new CertPathValidatorException("Incorrect nonce returned in response.");
        }

        // The entry is selected using both the certificate and the wrapper's certificate ID; a
        // null result means the response does not cover this subject.
        OcspResponseParser.SingleResponse singleResponse = response.getSingleResponse(
            subject, subjectWrapper.getCertId());

        if (singleResponse == null) {
            throw new CertPathValidatorException("OCSP Response did not contain the "
                + "status for the certificate.");
        }

        // The comparison is strict, so a thisUpdate exactly equal to the validation time is
        // accepted.
        if (singleResponse.getThisUpdate().after(time)) {
            throw new CertPathValidatorException("Unreliable responder: thisUpdate "
                + "was later than current time.");
        }

        // The nextUpdate field is optional; when it is null, only thisUpdate bounds the response.
        // For example, with thisUpdate 10:00 and nextUpdate 12:00, a time of 11:00 passes and
        // 13:00 fails.
        if (singleResponse.getNextUpdate() != null
                && singleResponse.getNextUpdate().before(time)) {
            throw new CertPathValidatorException("Unreliable responder: nextUpdate "
                + "was earlier than current time.");
        }

        // 0 = good, 1 = revoked, 2 = unknown
        switch (singleResponse.getStatus()) {
            case 0:
                // OK
                return;
            case 1:
                throw new CertificateRevokedException("Certificate revoked on "
                    + singleResponse.getRevocationTime() + " for reason: "
                    + ReasonNames.reasonNames.get(singleResponse.getReason()));
            case 2:
                throw new CertPathValidatorException("Certificate revocation status "
                    + "unknown.");
            // Any status code other than 0, 1 or 2 is rejected.
            default:
                throw new CertPathValidatorException("Response contained invalid status.");
        }
    }
}
