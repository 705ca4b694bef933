/*
 * Serves the certificates and CRLs held in a CollectionCertStoreParameters collection. The
 * constructor keeps that collection, and each query walks it in iteration order, keeping elements
 * of the requested kind that the selector matches. A null selector matches every element of that
 * kind.
 */
package com.rsa.cryptoj.jce;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CRL;
import java.security.cert.CRLSelector;
import java.security.cert.CertSelector;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;
import java.security.cert.Certificate;
import java.security.cert.CollectionCertStoreParameters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * CertStore "Collection" of JsafeJCE: the certificates and CRLs of a collection that a selector
 * matches. SignedDataVerifier asks JsafeJCE for it.
 */
public final class CollectionCertStore extends CertStoreSpi {

    private final Collection<?> contents;

    public CollectionCertStore(CertStoreParameters params) throws InvalidAlgorithmParameterException {
        super(params);
        // Any other parameter type, including null, is refused with
        // InvalidAlgorithmParameterException.
        if (!(params instanceof CollectionCertStoreParameters)) {
            throw new InvalidAlgorithmParameterException("Parameters must be CollectionCertStoreParameters");
        }
        this.contents = ((CollectionCertStoreParameters) params).getCollection();
    }

    @Override
    public Collection<Certificate> engineGetCertificates(CertSelector selector) {
        // Each call builds a new list, which is empty when nothing matches.
        List<Certificate> result = new ArrayList<Certificate>();
        for (Object o : contents) {
            // Elements of other types, such as CRLs or unrelated objects, are skipped rather than
            // rejected.
            if (o instanceof Certificate && (selector == null || selector.match((Certificate) o))) {
                result.add((Certificate) o);
            }
        }
        return result;
    }

    @Override
    public Collection<CRL> engineGetCRLs(CRLSelector selector) {
        List<CRL> result = new ArrayList<CRL>();
        for (Object o : contents) {
            // Only CRL elements are considered here; certificates in the same collection are
            // passed over.
            if (o instanceof CRL && (selector == null || selector.match((CRL) o))) {
                result.add((CRL) o);
            }
        }
        return result;
    }
}
