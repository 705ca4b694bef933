/*
 * Parses a DER OCSP response once in the constructor and keeps the BasicOCSPResp only when the
 * response status is successful. matchesResponderId, verifySignature, matchesNonce and
 * getSingleResponse all read that basic response, so isSuccessful must be true before they are
 * called. getErrorMessage reads only the outer status and works in either case.
 */
package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.io.OutputStream;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPException;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.RespID;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.cert.ocsp.SingleResp;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * An OCSP response (RFC 6960) read with BouncyCastle's bcpkix: its status, responder, signature,
 * nonce and the status of one certificate.
 */
final class OcspResponseParser {

    /**
     * Indexed by response status. Slot 4 is empty because the OCSP status enumeration defines no
     * value 4.
     */
    private static final String[] STATUS = {"successful", "malformedRequest", "internalError", "tryLater", "", "sigRequired",
        "unauthorized"};

    /** The status of one certificate: 0 good, 1 revoked, 2 unknown. */
    static final class SingleResponse {
        private final SingleResp resp;

        SingleResponse(SingleResp resp) {
            this.resp = resp;
        }

        Date getThisUpdate() {
            return resp.getThisUpdate();
        }

        Date getNextUpdate() {
            return resp.getNextUpdate();
        }

        int getStatus() {
            CertificateStatus status = resp.getCertStatus();
            // GOOD is matched by identity. Any status that is neither good nor revoked maps to 2.
            return status == CertificateStatus.GOOD ? 0 : status instanceof RevokedStatus ? 1 : 2;
        }

        Date getRevocationTime() {
            // Valid only when getStatus returns 1; for any other status the cast throws
            // ClassCastException.
            return ((RevokedStatus) resp.getCertStatus()).getRevocationTime();
        }

        /** The CRL reason code, 0 (unspecified) when the response gives none. */
        int getReason() {
            RevokedStatus revoked = (RevokedStatus) resp.getCertStatus();
            return revoked.hasRevocationReason() ? revoked.getRevocationReason() : 0;
        }
    }

    private final OCSPResp response;
    private BasicOCSPResp basic;

    OcspResponseParser(ProviderContext context, List<AlgorithmEntry> entries, byte[] encoded)
            throws java.security.InvalidAlgorithmParameterException {
        try {
            response = new OCSPResp(encoded);
            // Status 0 is successful. For any other status, basic stays null and there is no
            // response body to read.
            if (response.getStatus() == 0) {
                // A successful response whose body is not a basic response fails this cast and is
                // reported as invalid by the catch.
                basic = (BasicOCSPResp) response.getResponseObject();
            }
        } catch (IOException | OCSPException | ClassCastException | IllegalArgumentException e) {
            throw new java.security.InvalidAlgorithmParameterException("Invalid OCSP response: " + e.getMessage());
        }
    }

    boolean isSuccessful() {
        return basic != null;
    }

    String getErrorMessage() {
        int status = response.getStatus();
        // For example, status 6 gives "unauthorized" and status 4 gives an empty label, while a
        // status of 7 or more is printed as its number.
        return "OCSP response status: " + (status < STATUS.length ? STATUS[status] : String.valueOf(status));
    }

    private static DigestCalculator digest(AlgorithmIdentifier algorithm) throws OperatorCreationException {
        return new JcaDigestCalculatorProviderBuilder().build().get(algorithm);
    }

    private static byte[] hash(DigestCalculator calculator, byte[] data) throws IOException {
        // The stream is closed before getDigest is read.
        try (OutputStream out = calculator.getOutputStream()) {
            out.write(data);
        }
        return calculator.getDigest();
    }

    /** Whether the response names the responder, by name or by SHA-1 key hash. */
    boolean matchesResponderId(X509Certificate responder) {
        try {
            RespID id = basic.getResponderId();
            // First the responder's subject name is matched. Then the SHA-1 key-hash form is built
            // from the responder's SubjectPublicKeyInfo and compared. A digest or OCSP failure
            // counts as no match.
            return id.equals(new RespID(X500Name.getInstance(responder.getSubjectX500Principal().getEncoded())))
                    || id.equals(new RespID(SubjectPublicKeyInfo.getInstance(responder.getPublicKey().getEncoded()),
                            digest(CertificateID.HASH_SHA1)));
        } catch (OCSPException | OperatorCreationException e) {
            return false;
        }
    }

    boolean verifySignature(PublicKey key) {
        try {
            return basic.isSignatureValid(new JcaContentVerifierProviderBuilder().build(key));
        } catch (OCSPException | OperatorCreationException e) {
            return false;
        }
    }

    /** Whether the response's nonce extension carries the expected value; with none expected, any response does. */
    boolean matchesNonce(byte[] expected) {
        // No expected nonce means none was sent, so any response passes.
        if (expected == null) {
            return true;
        }
        Extension nonce = basic.getExtension(OCSPObjectIdentifiers.id_pkix_ocsp_nonce);
        // A response without a nonce fails when one is expected; otherwise the extension's value
        // octets must equal the expected bytes exactly.
        return nonce != null && Arrays.equals(expected, nonce.getExtnValue().getOctets());
    }

    /** The status the response gives for the certificate, else null. */
    SingleResponse getSingleResponse(X509Certificate subject, CertificateWrapper.CertId certId)
            throws java.security.InvalidAlgorithmParameterException {
        try {
            // The issuer key hash covers only the public key's bit string, not the whole
            // SubjectPublicKeyInfo, so the bits are extracted once before the loop.
            byte[] keyBits = SubjectPublicKeyInfo.getInstance(certId.issuerKey.getEncoded()).getPublicKeyData()
                    .getBytes();
            for (SingleResp single : basic.getResponses()) {
                CertificateID id = single.getCertID();
                // Each single response names its own hash algorithm, so a digest calculator is
                // built per entry.
                DigestCalculator calculator = digest(new AlgorithmIdentifier(id.getHashAlgOID()));
                // A match needs the serial number, issuer name hash and issuer key hash, checked
                // in that order with short-circuiting. A second calculator is built for the key
                // hash because the first has already digested the issuer name.
                if (id.getSerialNumber().equals(subject.getSerialNumber())
                        && Arrays.equals(id.getIssuerNameHash(), hash(calculator, certId.issuerName))
                        && Arrays.equals(id.getIssuerKeyHash(), hash(digest(new AlgorithmIdentifier(
                                id.getHashAlgOID())), keyBits))) {
                    return new SingleResponse(single);
                }
            }
            // Null when no entry matches all three, including when the response lists no entries.
            return null;
        } catch (IOException | OperatorCreationException e) {
            // A digest that cannot be built, such as one for an unknown hash algorithm, is
            // reported as InvalidAlgorithmParameterException.
            throw new java.security.InvalidAlgorithmParameterException(e.getMessage());
        }
    }
}
