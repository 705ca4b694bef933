package com.rsa.cryptoj.jce;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Security;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertPathBuilderSpi;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertificateFactorySpi;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Base of 011's path builder, X509CertPathBuilder: a depth-first search from each target
 * certificate up through the issuers its subclass
 * finds, until a certificate is issued by a trust anchor; each candidate path goes to the subclass
 * to validate. The path is made by the JDK's X.509 certificate factory (011's CertificateFactoryImpl
 * is not built).
 */
abstract class AbstractCertPathBuilder extends CertPathBuilderSpi {

    /** Paths longer than this are not searched. */
    private static final int MAX_PATH_LENGTH = 10;

    protected final ProviderContext providerContext;
    protected final List<AlgorithmEntry> entries;
    protected final CertificateFactorySpi certFactory;
    protected CertPathValidatorImpl pathValidator;
    /** The last failure a candidate path gave, reported when no path is found. */
    protected String errorMessage;

    protected AbstractCertPathBuilder(ProviderContext providerContext, List<AlgorithmEntry> entries) {
        this.providerContext = providerContext;
        this.entries = entries;
        try {
            this.certFactory = (CertificateFactorySpi) Security.getProvider("SUN")
                    .getService("CertificateFactory", "X.509").newInstance(null);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A result when a trust anchor itself is the target, else null. */
    protected abstract CertPathBuilderResult buildFromTrustAnchors();

    /** The validated result of the candidate path (target first), else null. */
    protected abstract CertPathBuilderResult buildFromCertStores(List certs, Set trustAnchors);

    /** The certificates that may have issued cert. */
    protected abstract List findIssuerCertificates(X509Certificate cert) throws InvalidAlgorithmParameterException;

    /** The certificates of the stores that meet the target constraints. */
    protected List findTargetCertificates(X509CertSelector constraints, List stores)
            throws InvalidAlgorithmParameterException {
        List result = new ArrayList();
        for (Iterator i = stores.iterator(); i.hasNext();) {
            try {
                result.addAll(((CertStore) i.next()).getCertificates(constraints));
            } catch (CertStoreException e) {
                throw new InvalidAlgorithmParameterException(e.getMessage());
            }
        }
        return result;
    }

    /** The first validated path from cert to one of the trust anchors, else null. */
    protected CertPathBuilderResult buildPath(X509Certificate cert, Set trustAnchors)
            throws InvalidAlgorithmParameterException {
        List path = new ArrayList();
        path.add(cert);
        return extend(path, trustAnchors);
    }

    private CertPathBuilderResult extend(List path, Set trustAnchors) throws InvalidAlgorithmParameterException {
        X509Certificate last = (X509Certificate) path.get(path.size() - 1);
        for (Iterator i = trustAnchors.iterator(); i.hasNext();) {
            TrustAnchor anchor = (TrustAnchor) i.next();
            X509Certificate trusted = anchor.getTrustedCert();
            if (last.getIssuerX500Principal().equals(trusted != null ? trusted.getSubjectX500Principal()
                    : anchor.getCA())) {
                CertPathBuilderResult result = buildFromCertStores(path, trustAnchors);
                if (result != null) {
                    return result;
                }
                break;
            }
        }
        if (path.size() >= MAX_PATH_LENGTH) {
            return null;
        }
        for (Iterator i = findIssuerCertificates(last).iterator(); i.hasNext();) {
            X509Certificate issuer = (X509Certificate) i.next();
            if (!path.contains(issuer)) {
                path.add(issuer);
                CertPathBuilderResult result = extend(path, trustAnchors);
                if (result != null) {
                    return result;
                }
                path.remove(path.size() - 1);
            }
        }
        return null;
    }
}
