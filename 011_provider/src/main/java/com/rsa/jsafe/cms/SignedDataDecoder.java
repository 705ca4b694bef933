package com.rsa.jsafe.cms;

import com.rsa.cryptoj.jce.Asn1Encoded;
import com.rsa.cryptoj.jce.AsnReader;
import com.rsa.cryptoj.jce.ContentStream;
import com.rsa.cryptoj.jce.ProviderContext;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertStore;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a CMS SignedData (RFC 5652) from a stream (base of 011's SignedDataVerifier). The
 * constructor reads the SignedData's header; the subclass
 * reads up to the content, which the caller reads from getContentStream(). Closing that stream reads
 * the certificates, CRLs and signers, after which each signer can be verified. When the content is
 * detached, the caller hands it in as trustedContent.
 */
public abstract class SignedDataDecoder {

    protected final InputStream inputStream;
    protected final AsnReader reader;
    protected final InputStream detachedContent;
    protected final ProviderContext context;
    protected Asn1Encoded contentType;
    protected ContentStream contentHandler;
    protected final List<X509Certificate> certificates = new ArrayList<X509Certificate>();
    protected final List<X509CRL> crls = new ArrayList<X509CRL>();
    protected final List<SignerInfo> signers = new ArrayList<SignerInfo>();

    protected SignedDataDecoder(InputStream dataStream, InputStream trustedContent, ProviderContext providerContext)
            throws IOException {
        this.inputStream = dataStream;
        this.detachedContent = trustedContent;
        this.context = providerContext;
        this.reader = AsnReader.open(dataStream);
        if (!reader.isValid() || !reader.readHeader()) {
            throw new CMSException("Unable to decode: invalid SignedData encoding.");
        }
    }

    /** The content, digested as it is read; close it to read the signers. */
    public InputStream getContentStream() {
        return contentHandler;
    }

    /** The signers, once the content stream is closed. */
    public List<SignerInfo> getSignerInfos() {
        return new ArrayList<SignerInfo>(signers);
    }

    /** Verifies the signer's signature with a certificate of the message or of the store. */
    public abstract boolean verify(SignerInfo si, CertStore trustedIntermediateCerts) throws CMSException;

    /**
     * Verifies the signer's signature, and that its certificate chains to a certificate of
     * trustedTermCerts.
     */
    public abstract boolean verify(SignerInfo si, CertStore trustedTermCerts, CertStore trustedIntermediateCerts,
            boolean checkRevocation) throws CMSException;

    /** Why the last verification failed, else null. */
    public abstract String getReason();
}
