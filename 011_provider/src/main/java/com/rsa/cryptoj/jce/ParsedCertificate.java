/*
 * Wraps an already parsed X509Certificate and forwards each method it declares to that
 * certificate. Every answer, exception and verification is therefore the wrapped certificate's
 * own. The wrapper keeps no other state and does no parsing or checking of its own. Certificate's
 * equals and hashCode, which this class does not override, work from getEncoded, so they compare
 * the wrapped certificate's encoding.
 */
package com.rsa.cryptoj.jce;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** A certificate CertificateFactoryImpl gives: the parsed certificate's fields. */
final class ParsedCertificate extends X509Certificate {

    /**
     * X509Certificate is Serializable through Certificate, so the class declares its stream
     * version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The certificate all results come from; it is set once at construction and never replaced.
     */
    private final X509Certificate cert;

    ParsedCertificate(X509Certificate cert) {
        this.cert = cert;
    }

    public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
        // Checks against the current time; the dated form below checks against a given date
        // instead.
        cert.checkValidity();
    }

    public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
        cert.checkValidity(date);
    }

    public int getVersion() {
        // Per the X509Certificate contract, this is 1, 2 or 3 for a v1, v2 or v3 certificate.
        return cert.getVersion();
    }

    public BigInteger getSerialNumber() {
        return cert.getSerialNumber();
    }

    /**
     * X509Certificate declares these deprecated methods abstract, so they must be implemented; the
     * annotation silences the deprecation warning.
     */
    @SuppressWarnings("deprecation")
    public Principal getIssuerDN() {
        return cert.getIssuerDN();
    }

    @SuppressWarnings("deprecation")
    public Principal getSubjectDN() {
        return cert.getSubjectDN();
    }

    public X500Principal getIssuerX500Principal() {
        return cert.getIssuerX500Principal();
    }

    public X500Principal getSubjectX500Principal() {
        return cert.getSubjectX500Principal();
    }

    public Date getNotBefore() {
        return cert.getNotBefore();
    }

    public Date getNotAfter() {
        return cert.getNotAfter();
    }

    public byte[] getTBSCertificate() throws CertificateEncodingException {
        // The DER of the to-be-signed part, which is the bytes the signature covers.
        return cert.getTBSCertificate();
    }

    public byte[] getSignature() {
        return cert.getSignature();
    }

    public String getSigAlgName() {
        return cert.getSigAlgName();
    }

    public String getSigAlgOID() {
        return cert.getSigAlgOID();
    }

    public byte[] getSigAlgParams() {
        return cert.getSigAlgParams();
    }

    public boolean[] getIssuerUniqueID() {
        return cert.getIssuerUniqueID();
    }

    public boolean[] getSubjectUniqueID() {
        return cert.getSubjectUniqueID();
    }

    public boolean[] getKeyUsage() {
        // Per the X509Certificate contract, this is null when the certificate has no key usage
        // extension.
        return cert.getKeyUsage();
    }

    public List<String> getExtendedKeyUsage() throws CertificateParsingException {
        return cert.getExtendedKeyUsage();
    }

    public int getBasicConstraints() {
        // Per the contract, this is -1 when the certificate is not a CA, and otherwise the path
        // length limit.
        return cert.getBasicConstraints();
    }

    public Collection<List<?>> getSubjectAlternativeNames() throws CertificateParsingException {
        return cert.getSubjectAlternativeNames();
    }

    public Collection<List<?>> getIssuerAlternativeNames() throws CertificateParsingException {
        return cert.getIssuerAlternativeNames();
    }

    public byte[] getEncoded() throws CertificateEncodingException {
        return cert.getEncoded();
    }

    public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            NoSuchProviderException, SignatureException {
        // Verification runs wholly in the wrapped certificate, with whatever provider it picks for
        // the signature.
        cert.verify(key);
    }

    public void verify(PublicKey key, String sigProvider) throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException {
        cert.verify(key, sigProvider);
    }

    public void verify(PublicKey key, Provider sigProvider) throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, SignatureException {
        cert.verify(key, sigProvider);
    }

    public PublicKey getPublicKey() {
        return cert.getPublicKey();
    }

    public boolean hasUnsupportedCriticalExtension() {
        return cert.hasUnsupportedCriticalExtension();
    }

    public Set<String> getCriticalExtensionOIDs() {
        return cert.getCriticalExtensionOIDs();
    }

    public Set<String> getNonCriticalExtensionOIDs() {
        return cert.getNonCriticalExtensionOIDs();
    }

    public byte[] getExtensionValue(String oid) {
        // The DER-encoded OCTET STRING of the extension, or null when the extension is absent.
        return cert.getExtensionValue(oid);
    }

    public String toString() {
        return cert.toString();
    }
}
