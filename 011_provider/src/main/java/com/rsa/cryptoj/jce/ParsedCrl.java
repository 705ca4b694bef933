/*
 * Wraps an already parsed X509CRL and forwards each method it declares to that CRL, keeping no
 * state of its own. Every answer and exception therefore comes from the wrapped CRL. The class
 * does not override the verify that takes a Provider, so that call runs X509CRL's own
 * implementation rather than the wrapped CRL's.
 */
package com.rsa.cryptoj.jce;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.util.Date;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** A CRL CertificateFactoryImpl gives: the parsed CRL's fields. */
final class ParsedCrl extends X509CRL {

    /**
     * The CRL every result comes from; it is fixed at construction.
     */
    private final X509CRL crl;

    ParsedCrl(X509CRL crl) {
        this.crl = crl;
    }

    public byte[] getEncoded() throws CRLException {
        return crl.getEncoded();
    }

    public void verify(PublicKey key) throws CRLException, NoSuchAlgorithmException, InvalidKeyException,
            NoSuchProviderException, SignatureException {
        crl.verify(key);
    }

    public void verify(PublicKey key, String sigProvider) throws CRLException, NoSuchAlgorithmException,
            InvalidKeyException, NoSuchProviderException, SignatureException {
        crl.verify(key, sigProvider);
    }

    public int getVersion() {
        return crl.getVersion();
    }

    /**
     * Deprecated but abstract in X509CRL, so it must be forwarded.
     */
    @SuppressWarnings("deprecation")
    public Principal getIssuerDN() {
        return crl.getIssuerDN();
    }

    public X500Principal getIssuerX500Principal() {
        return crl.getIssuerX500Principal();
    }

    public Date getThisUpdate() {
        return crl.getThisUpdate();
    }

    /**
     * Per the X509CRL contract, this is null when the CRL carries no nextUpdate field.
     */
    public Date getNextUpdate() {
        return crl.getNextUpdate();
    }

    /**
     * Null when the serial number is not listed as revoked.
     */
    public X509CRLEntry getRevokedCertificate(BigInteger serialNumber) {
        return crl.getRevokedCertificate(serialNumber);
    }

    /**
     * Per the contract, this is null when the CRL lists no revoked certificates.
     */
    public Set<? extends X509CRLEntry> getRevokedCertificates() {
        return crl.getRevokedCertificates();
    }

    public byte[] getTBSCertList() throws CRLException {
        return crl.getTBSCertList();
    }

    public byte[] getSignature() {
        return crl.getSignature();
    }

    public String getSigAlgName() {
        return crl.getSigAlgName();
    }

    public String getSigAlgOID() {
        return crl.getSigAlgOID();
    }

    public byte[] getSigAlgParams() {
        return crl.getSigAlgParams();
    }

    public String toString() {
        return crl.toString();
    }

    /**
     * The revocation lookup belongs to the wrapped CRL, including how it treats a certificate that
     * is not X.509.
     */
    public boolean isRevoked(Certificate cert) {
        return crl.isRevoked(cert);
    }

    public boolean hasUnsupportedCriticalExtension() {
        return crl.hasUnsupportedCriticalExtension();
    }

    public Set<String> getCriticalExtensionOIDs() {
        return crl.getCriticalExtensionOIDs();
    }

    public Set<String> getNonCriticalExtensionOIDs() {
        return crl.getNonCriticalExtensionOIDs();
    }

    /**
     * The DER-encoded OCTET STRING of the extension, or null when the extension is absent.
     */
    public byte[] getExtensionValue(String oid) {
        return crl.getExtensionValue(oid);
    }
}
