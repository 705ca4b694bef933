package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.CertComplianceAdjustment;
import com.rsa.jsafe.cert.CertCreationException;
import com.rsa.jsafe.cert.CertCreationParameterSpec;
import com.rsa.jsafe.cert.IssuerInformation;
import com.rsa.jsafe.cert.X509ExtensionSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.TBSCertificate;

/**
 * A certificate creation profile: the checks a certificate to be created passes before it is signed
 * (as StrictCertProfile runs them), each check one of RFC 5280's rules for what it names.
 */
public abstract class CertProfile {

    public abstract void validate(IssuerInformation issuerData, CertCreationParameterSpec specification,
            CertComplianceAdjustment adjustment, Asn1Node cert) throws CertCreationException;

    public abstract String getProfileName();

    /**
     * The issuer's certificate (none for a self-signed one) is a CA's (basic constraints cA, RFC 5280
     * 4.2.1.9) whose key usage, when given, allows certificate signing (keyCertSign, 4.2.1.3).
     */
    protected void checkIssuer(CertCreationParameterSpec specification, IssuerInformation issuerData)
            throws CertCreationException {
        X509Certificate issuer = issuerData.getCertificate();
        if (issuer == null) {
            return;
        }
        if (issuer.getBasicConstraints() < 0) {
            throw new CertCreationException("Issuer certificate is not a CA certificate");
        }
        boolean[] keyUsage = issuer.getKeyUsage();
        if (keyUsage != null && (keyUsage.length < 6 || !keyUsage[5])) {
            throw new CertCreationException("Issuer key usage does not allow certificate signing");
        }
    }

    /**
     * The certificate's TBSCertificate holds the serial number and subject asked for, a serial
     * number that is positive and at most 20 octets (4.1.2.2), the issuer's subject as its issuer
     * (4.1.2.4), and extensions only in a version 3 certificate (4.1.2.9).
     */
    protected void checkAsn1(CertCreationParameterSpec specification, IssuerInformation issuerData, Asn1Node cert)
            throws CertCreationException {
        TBSCertificate tbs;
        try {
            tbs = TBSCertificate.getInstance(ASN1Primitive.fromByteArray(cert.getEncoded()));
        } catch (IOException | IllegalArgumentException e) {
            throw new CertCreationException("Invalid TBSCertificate: " + e.getMessage());
        }
        BigInteger serial = tbs.getSerialNumber().getValue();
        if (serial.signum() <= 0 || serial.toByteArray().length > 20) {
            throw new CertCreationException("Serial number must be positive and at most 20 octets");
        }
        if (!serial.equals(specification.getSerialNumber())) {
            throw new CertCreationException("Serial number differs from the one requested");
        }
        try {
            if (!new X500Principal(tbs.getSubject().getEncoded()).equals(specification.getSubject())) {
                throw new CertCreationException("Subject differs from the one requested");
            }
            X509Certificate issuer = issuerData.getCertificate();
            if (issuer != null && !new X500Principal(tbs.getIssuer().getEncoded()).equals(
                    issuer.getSubjectX500Principal())) {
                throw new CertCreationException("Issuer name differs from the issuer certificate's subject");
            }
        } catch (IOException e) {
            throw new CertCreationException("Invalid name: " + e.getMessage());
        }
        if (tbs.getExtensions() != null && tbs.getVersionNumber() != 3) {
            throw new CertCreationException("Extensions require a version 3 certificate");
        }
    }

    /**
     * The extensions (RFC 5280's Extensions, none when null) are one or more, none twice (4.2), and
     * an empty subject has a critical subject alternative name (4.1.2.6). The change items are the
     * adjustments the caller allowed.
     */
    protected void checkExtensions(CertCreationParameterSpec specification, X509ExtensionSpec extensions,
            List<String> changeItems) throws CertCreationException {
        boolean emptySubject = specification.getSubject() == null
                || specification.getSubject().getEncoded().length <= 2;
        boolean criticalAltName = false;
        if (extensions != null) {
            ASN1Sequence sequence;
            try {
                sequence = ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(extensions.getEncoded()));
            } catch (IOException | IllegalArgumentException e) {
                throw new CertCreationException("Invalid extensions: " + e.getMessage());
            }
            if (sequence.size() == 0) {
                throw new CertCreationException("Extensions must hold at least one extension");
            }
            Set<String> seen = new HashSet<String>();
            for (int i = 0; i < sequence.size(); i++) {
                Extension extension = Extension.getInstance(sequence.getObjectAt(i));
                if (!seen.add(extension.getExtnId().getId())) {
                    throw new CertCreationException("Extension " + extension.getExtnId() + " appears more than once");
                }
                criticalAltName |= extension.getExtnId().equals(Extension.subjectAlternativeName) && extension.isCritical();
            }
        }
        if (emptySubject && !criticalAltName) {
            throw new CertCreationException("An empty subject requires a critical subject alternative name");
        }
    }

    /** The serial number and validity are given, and the validity begins before it ends (4.1.2.5). */
    protected void checkDefaults(CertCreationParameterSpec specification) throws CertCreationException {
        if (specification.getSerialNumber() == null) {
            throw new CertCreationException("Serial number not set");
        }
        if (specification.getNotBefore() == null || specification.getNotAfter() == null) {
            throw new CertCreationException("Validity period not set");
        }
        if (!specification.getNotBefore().before(specification.getNotAfter())) {
            throw new CertCreationException("Validity period ends before it begins");
        }
    }
}
