/*
 * Decodes a CMS SignedData structure as a stream and verifies its signers against certificates,
 * CRLs and optional trust anchors. The constructor reads only up to the encapsulated content and
 * installs a content handler. The closer handed to that handler parses the trailing certificates,
 * CRLs and SignerInfos when the caller closes the content, so verification must wait until then.
 * Each verify call rebuilds the hash or attribute input, checks the signature with a matching
 * certificate and can then build a PKIX path. errorMessage is shared by all verify steps and holds
 * the reason that getReason reports.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.Attribute;
import com.rsa.jsafe.cms.CMSException;
import com.rsa.jsafe.cms.SignedDataDecoder;
import com.rsa.jsafe.cms.SignerInfo;
import com.rsa.jsafe.provider.JsafeJCE;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CRLException;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertificateException;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Decodes CMS SignedData and verifies its signers.
 */
public final class SignedDataVerifier extends SignedDataDecoder
{

    /**
     * Used both as a suffix test on resolved algorithm names and as the signature algorithm name
     * handed to the signature factory for PSS signers.
     */
    private static final String PSS_ALGORITHM = "RSAPSS";

    /**
     * Key algorithm name for which a bare content digest is wrapped in a DigestInfo before a
     * NONEwith verification.
     */
    private static final String RSA_ALGORITHM = "RSA";

    /**
     * Reset to null at the start of each verify call and set on each failure path, so after a
     * successful verify it stays null.
     */
    private String errorMessage;

    public SignedDataVerifier(InputStream dataStream, InputStream trustedContent,
        ProviderContext providerContext) throws IOException
    {
        super(dataStream, trustedContent, providerContext);
        // Decoding runs in the constructor, so a new instance has already consumed the stream up
        // to the start of the content bytes.
        decodeSignedData();
    }

    private void decodeSignedData() throws IOException
    {
        try
        {
            // Tests the header the reader already holds, so the reader must be positioned on the
            // SignedData SEQUENCE when this runs.
            if (!isSequenceTag())
            {
                throw new CMSException("Unable to decode: Expected next sequence tag SignedData");
            }

            expectTag("CMSVersion", true);
            // The version is decoded only to bound it: any value above 5 is rejected, for example
            // version 6 throws.
            IntegerValue versionNumber = (IntegerValue) Asn1SignedDataTag.INSTANCE.decode(this.reader);
            if (versionNumber.intValue() > 5)
            {
                throw new CMSException("Unable to decode: Unsupported SignedData version "
                    + versionNumber.intValue());
            }

            // The digest names must be known before the content is set up, because the content
            // handler hashes the content while it is streamed.
            List<String> digestAlgorithms = readDigestAlgorithms();

            expectSequenceTag("EncapsulatedContentInfo");
            expectTag("EncapsulatedContent", true);

            // Kept for readSignerInfos, which demands signed attributes whenever this is not the
            // DATA type.
            this.contentType = (Asn1Encoded) ObjectIdentifier.INSTANCE.decode(this.reader);

            setupContent(digestAlgorithms);
        }
        catch (Asn1Exception asn1Ex)
        {
            throw new CMSException(
                "Could not decode data, invalid encoding encountered."
                    + asn1Ex.getMessage());
        }

    }

    /**
     * Reads the DigestAlgorithmIdentifiers SET and maps each identifier to an algorithm name in
     * encoding order; an empty SET yields an empty list.
     */
    private List<String> readDigestAlgorithms() throws IOException
    {
        expectSetTag("DigestAlgorithmIdentifiers");
        List<String> digestAlgorithms = new ArrayList<String>();

        Asn1Node digestNode = TypeRegistry.INSTANCE.lookup("DigestAlgorithmIdentifiers").decode(this.reader);
        for (int i = 0; i < digestNode.size(); ++i)
        {
            Asn1Node algId = digestNode.elementAt(i);
            digestAlgorithms.add(new AlgorithmIdentifier(algId).getAlgorithmName());
        }
        return digestAlgorithms;
    }

    /**
     * Chooses one of three content handlers: a caller-supplied detached stream, an empty handler
     * when no eContent follows, or a stream over the embedded [0] eContent. In the detached case
     * the closer goes to the handler; in the embedded case it goes to the inner stream instead,
     * and the handler gets null.
     */
    private void setupContent(List<String> digestAlgorithms) throws IOException
    {
        if (this.detachedContent != null)
        {
            this.contentHandler = new DetachedContent(this.detachedContent, digestAlgorithms,
                createContentCloser(), this.context);
            return;
        }

        // A false result is an end header, meaning EncapsulatedContentInfo closes with no
        // eContent; that end header is consumed here, which is why finishContent skips it for
        // EmptyContent.
        if (!this.reader.readHeader())
        {
            this.contentHandler = new EmptyContent(createContentCloser());
            return;
        }

        if (!isContextTag(0))
        {
            throw new IOException(
                "Unable to decode: Expected explicit tag value 0 for tag eContent.");
        }

        expectTag("eContent", true);

        ContentStream contentStream = new ContentStream(this.reader, createContentCloser());
        this.contentHandler = new DetachedContent(contentStream, digestAlgorithms, null, this.context);
    }

    /**
     * Links closing of the content to finishContent, so the trailing certificates, CRLs and
     * signers are read only once the content has been fully consumed.
     */
    private Closeable createContentCloser()
    {
        return new Closeable()
        {
            public void close() throws IOException
            {
                finishContent();
            }
        };
    }

    /**
     * Reads the rest of SignedData in its encoded order once the content is closed. Each optional
     * part is detected from the header read just before it, so the order of header reads matters.
     * With no certificates, the header read as CertificateSet is tested for [1] CRLs and, failing
     * that, is the SignerInfos header itself.
     */
    private void finishContent() throws IOException
    {
        try
        {
            // The end of the explicit [0] wrapper exists only for embedded, non-empty content.
            if (this.detachedContent == null
                && !(this.contentHandler instanceof EmptyContent))
            {
                expectTag("End eContent explicit 0", false);
            }

            if (!(this.contentHandler instanceof EmptyContent))
            {
                expectTag("End EncapsulatedContentInfo", false);
            }

            expectTag("CertificateSet", true);
            boolean certChoice = readCertificates();

            // A [0] certificate set consumed the current header, so the next one must be read
            // before checking for CRLs.
            if (certChoice)
            {
                expectTag("RevocationInfoChoices", true);
            }

            boolean revocationInfoChoice = readRevocationInfo();

            // A true flag means a [1] set consumed the current header, so readSignerInfos has to
            // read a new one.
            readSignerInfos(revocationInfoChoice);

            expectTag("End SignedData", false);

            // Any byte after the end of SignedData is rejected; the input is closed only when the
            // structure ended exactly.
            if (this.inputStream.read() != -1)
            {
                throw new CMSException("Unexpected value.");
            }
            this.inputStream.close();
        }
        catch (Asn1Exception asn1Ex)
        {
            throw new CMSException(
                "Could not decode data, invalid encoding encountered."
                    + asn1Ex.getMessage());
        }
    }

    /**
     * Returns false without reading when the current header is not [0]. Only entries with the
     * universal SEQUENCE tag 16 are parsed as certificates; other CertificateChoices are skipped,
     * and a parse failure becomes a CMSException.
     */
    private boolean readCertificates() throws IOException
    {
        if (!isContextTag(0))
        {
            return false;
        }

        Asn1Node certificateSet = TypeRegistry.INSTANCE.lookup("CertificateSet").withTagging(2, 0, null)
            .decode(this.reader);

        for (int i = 0; i < certificateSet.size(); ++i)
        {
            Asn1Node nextCertificateNode = certificateSet.elementAt(i);

            if (nextCertificateNode.getType().getTag() == 16)
            { // seq
                byte[] value = ((AnyValue) nextCertificateNode).getEncoded();

                try
                {
                    this.certificates.add(CertParser.parse(this.context,
                        CipherMode.DEFAULT, ByteBuffer.wrap(value)));
                }
                catch (CertificateException e)
                {
                    throw new CMSException(e);
                }
            }
        }
        return true;
    }

    /**
     * Returns false when the current header is not [1]. Entries tagged context [1] are skipped;
     * each other entry is parsed as a CRL, and a parse failure becomes a CMSException.
     */
    private boolean readRevocationInfo() throws IOException
    {
        if (!isContextTag(1))
        {
            return false;
        }

        Asn1Node revocationSet = TypeRegistry.INSTANCE.lookup("RevocationInfoChoices").withTagging(2, 1, null)
            .decode(this.reader);

        for (int i = 0; i < revocationSet.size(); ++i)
        {
            Asn1Node crlNode = revocationSet.elementAt(i);

            if (crlNode.getType().getTag() != AsnBuilder.contextTag(1))
            {
                byte[] value = ((AnyValue) crlNode).getEncoded();

                try
                {
                    this.crls.add(CertParser.parseCrl(this.context,
                        CipherMode.DEFAULT, ByteBuffer.wrap(value)));
                }
                catch (CRLException e)
                {
                    throw new CMSException(e);
                }
            }
        }
        return true;
    }

    /**
     * Builds one SignerRecord per SignerInfo in encoding order. A SignedData with empty content
     * and at least one signer is rejected, so every stored signer has content to check against.
     */
    private void readSignerInfos(boolean expectTag) throws IOException
    {
        if (expectTag)
        {
            expectTag("SignerInfos", true);
        }

        Asn1Node signerNode = TypeRegistry.INSTANCE.lookup("SignerInfos").decode(this.reader);

        int numSigners = signerNode.size();

        if (this.contentHandler instanceof EmptyContent && numSigners > 0)
        {
            throw new IOException(
                "Unable to decode: SignerInfo found with empty eContent.");
        }

        for (int i = 0; i < numSigners; ++i)
        {
            Asn1Node nextSigner = signerNode.elementAt(i);

            int version = ((IntegerValue) nextSigner.child("version")).intValue();
            SignerIdentifier signerId = readSignerIdentifier(nextSigner);
            // The version must agree with the identifier form, see checkSignerVersion.
            checkSignerVersion(version, signerId);

            Asn1Node digestAlgorithm = nextSigner.child("digestAlgorithm");
            AlgorithmIdentifier hashAlgorithm =
                new AlgorithmIdentifier(digestAlgorithm);

            Attribute[] signedAttributes =
                readAttributes(nextSigner, "signedAttrs");

            byte[] encodedSignedAttrs = null;
            byte[] signedMessageDigest = null;
            if (signedAttributes.length > 0)
            {
                // The signed attributes are decoded under an implicit [0] tag, but the signature
                // covers their SET encoding, so the node is re-encoded with tag 17 before it is
                // stored.
                Asn1Node signedAttrs = nextSigner.child("signedAttrs");
                // encoded with the SET tag (17)
                encodedSignedAttrs = signedAttrs.withImplicitTag(
                    signedAttrs.getType().withTagging(0, 17, null)).getEncoded();

                // read off the message digest attribute
                signedMessageDigest = findMessageDigest(signedAttrs);
            }
            else
            {
                // Without signed attributes only DATA content is accepted; for any other content
                // type the signer is rejected.
                if (!contentType.equals(ContentTypeConstants.DATA))
                {
                    throw new CMSException("Signed attributes expected for contentTypes other than DATA. " +
                        "No signed attributes were present");
                }
            }

            Asn1Node signatureAlgorithm = nextSigner.child("signatureAlgorithm");

            AlgorithmIdentifier signatureAlg =
                new AlgorithmIdentifier(signatureAlgorithm);

            // If PSS, extract parameters from signature algorithm identifier
            byte[] signatureParameters = signatureAlg.getParameters();
            PSSParameterSpec params = null;
            // Only PSS identifiers are inspected here, and only saltLength is taken from the
            // RSASSA-PSS parameters; if saltLength is absent, params stays null and no parameters
            // are set at verification.
            if (signatureParameters != null)
            {
                String algorithm = HashAlgorithmRegistry.lookupName(
                    signatureAlg.getOid(), signatureParameters);
                if (algorithm.endsWith(PSS_ALGORITHM))
                {
                    Asn1Node pssNode = AsnBuilder.decodeBytes(
                        TypeRegistry.INSTANCE.lookup("RSASSA-PSS-params"), signatureParameters);
                    IntegerValue saltLength =
                        (IntegerValue) pssNode.child("saltLength");

                    if (saltLength != null)
                    {
                        params = new PSSParameterSpec(saltLength.intValue());
                    }
                }
            }

            byte[] signature = ((OctetStringValue) nextSigner.child("signature")).getOctets();

            Attribute[] unsignedAttributes =
                readAttributes(nextSigner, "unsignedAttrs");

            // The digest attribute may be null here when signed attributes lack it; verification
            // then fails the digest comparison.
            SignerRecord newSigner = new SignerRecord(
                version,
                signerId,
                hashAlgorithm,
                signedAttributes,
                encodedSignedAttrs,
                signature,
                signatureAlg,
                params,
                unsignedAttributes,
                signedMessageDigest);

            this.signers.add(newSigner);
        }
    }

    /**
     * Scans the signed attributes for the messageDigest attribute type, takes the encoding of its
     * first value and decodes it as an OCTET STRING. Returns null if no attribute has that type.
     */
    private byte[] findMessageDigest(Asn1Node signedAttrs) throws CMSException
    {
        for (int i = 0; i < signedAttrs.size(); i++)
        {
            Asn1Node attr = signedAttrs.elementAt(i);
            Asn1Node type = attr.elementAt(0);
            if (type.toString().equals("1.2.840.113549.1.9.4"))   // message digest
            {
                Asn1Node values = attr.elementAt(1);
                byte[] digest = ((AnyValue)values.elementAt(0)).getEncoded();
                return ((OctetStringValue)AsnBuilder.decodeBytes(
                        OctetStringType.INSTANCE,
                        digest)).getOctets();
            }
        }
        return null;
    }

    /**
     * A sid whose tag number is 0 is the key identifier form; any other tag is read as issuer and
     * serial number, with the issuer built from its DER encoding.
     */
    private SignerIdentifier readSignerIdentifier(Asn1Node signerInfo)
    {
        SignerIdentifier signerId;
        Asn1Node sid = signerInfo.child("sid");
        // Tag number 0 selects the key identifier form, otherwise
        // issuer and serial number are used.

        if (AsnBuilder.tagNumber(sid.getType().getTag()) == 0)
        {
            signerId = new SignerIdentifier(((OctetStringValue)sid).getOctets());
        }
        else
        {
            BigInteger serialNumber = ((IntegerValue)(sid.child(
                "serialNumber"))).bigIntegerValue();
            Asn1Node nextNode = sid.child("issuer");
            X500Principal issuer =
                new X500Principal(nextNode.getEncoded());
            signerId = new SignerIdentifier(issuer, serialNumber);
        }
        return signerId;
    }

    /**
     * Key identifier signers must carry version 3 and issuer/serial signers version 1; for example
     * version 1 with a key identifier throws.
     */
    private void checkSignerVersion(int version, SignerIdentifier signerId)
        throws CMSException
    {
        if (signerId.isKeyIdentifier() && version != 3)
        {
            throw new CMSException("Unable to decode: Illegal SignerInfo version " + version);
        }
        if (!signerId.isKeyIdentifier() && version != 1)
        {
            throw new CMSException("Unable to decode: Illegal SignerInfo version " + version);
        }
    }

    /**
     * An absent attribute set gives an empty array rather than null, so callers can test length
     * alone.
     */
    private Attribute[] readAttributes(Asn1Node signerInfo, String attributeName)
        throws CMSException
    {
        Asn1Node attrNode = signerInfo.child(attributeName);
        if (attrNode == null)
        {
            return new Attribute[0];
        }
        return AttributeParser.parseAttributes(attrNode);
    }

    /**
     * Passes no trust store, so checkCertificateChain returns true once the signature verifies;
     * the intermediate store is still used to find the signer certificate.
     */
    @Override
    public boolean verify(SignerInfo si, CertStore trustedIntermediateCerts) throws CMSException
    {
        errorMessage = null;
        return verifySignerInfo((SignerRecord) si, null, trustedIntermediateCerts, false);
    }

    /**
     * Unlike the other overload, a trust store is required here, and the reason is recorded before
     * the exception is thrown.
     */
    @Override
    public boolean verify(SignerInfo si, CertStore trustedTermCerts, CertStore trustedIntermediateCerts, boolean checkRevocation) throws CMSException
    {
        errorMessage = null;
        if (trustedTermCerts == null)
        {
            errorMessage = "Trust store cannot be null.";
            throw new IllegalArgumentException("Trust store cannot be null.");
        }
        return verifySignerInfo((SignerRecord) si, trustedTermCerts, trustedIntermediateCerts, checkRevocation);
    }

    /**
     * Checks the content state, merges certificates and CRLs, checks the digest attribute, picks
     * the verification input and algorithm name, verifies the signature, then checks the chain. A
     * bad signature returns false; most other failures throw a CMSException whose text matches
     * getReason.
     */
    private boolean verifySignerInfo(SignerRecord sigInfo, CertStore trustedTermCerts, CertStore trustedIntermediateCerts, boolean checkRevocation) throws CMSException
    {
        // Signers and digests exist only after the closer has run, so an open content stream is an
        // error.
        if (contentHandler.isOpen())
        {
            errorMessage = "The content stream has not been closed.";
            throw new CMSException(errorMessage);
        }
        // Empty content returns true before any signer check; readSignerInfos has already rejected
        // signers for empty content.
        if (contentHandler instanceof EmptyContent)
        {
            return true;
        }
        if (sigInfo == null)
        {
            errorMessage = "Signer info cannot be null.";
            throw new IllegalArgumentException(errorMessage);
        }

        List<X509Certificate> additionalTrustedCerts;
        List<X509CRL> additionalCrls;
        // Caller certificates come first, so findSignerCertificate prefers them over the embedded
        // ones when both match.
        if (trustedIntermediateCerts != null)
        {
            Collection<X509Certificate> intCerts;
            Collection<X509CRL> crls;
            try
            {
                intCerts = (Collection<X509Certificate>)
                           trustedIntermediateCerts.getCertificates(new X509CertSelector());
                crls = (Collection<X509CRL>)
                    trustedIntermediateCerts.getCRLs(new X509CRLSelector());
            }
            catch (CertStoreException e)
            {
                errorMessage = e.getMessage();
                throw new CMSException(errorMessage);
            }
            additionalTrustedCerts = new ArrayList<X509Certificate>(intCerts);
            additionalTrustedCerts.addAll(this.certificates);
            additionalCrls = new ArrayList<X509CRL>(crls);
            additionalCrls.addAll(this.crls);
        }
        else
        {
            // Without a caller store, the decoded lists are used directly rather than copied.
            additionalTrustedCerts = this.certificates;
            additionalCrls         = this.crls;
        }

        byte[] content = sigInfo.getSignatureValue();
        CertStore validationStore = buildValidationStore(
            additionalTrustedCerts, additionalCrls);
        String digestAlgorithm = sigInfo.getDigestAlgorithmName();
        // The digest was computed while the content streamed; null means it was not computed for
        // this algorithm name.
        byte[] digest = ((DetachedContent) contentHandler).getDigest(sigInfo.getDigestAlgorithmName());
        if (digest == null)
        {
            errorMessage = "Could not verify signer, digest algorithm " +
                digestAlgorithm + " is not supported";
            throw new CMSException(errorMessage);
        }

        // Check for PSS
        String mgfHash = "";
        // For PSS the MGF suffix is derived from the digest, for example SHA256 gives withSHA256;
        // it is used only in the NONEwith name below.
        boolean isPSS = sigInfo.getSignatureAlgorithmName().endsWith(PSS_ALGORITHM);

        String sigAlgorithm;
        if (!isPSS)
        {
            sigAlgorithm = sigInfo.getKeyAlgorithmName();
        }
        else
        {
            sigAlgorithm = PSS_ALGORITHM;
            mgfHash = "with" + digestAlgorithm;
        }
        String fullSigAlgorithm;
        if (sigInfo.getSignedAttributes().length > 0)
        {
            // The hashed content must equal the signed messageDigest attribute; the signature then
            // covers the SET-encoded attributes, for example SHA256 with RSA gives SHA256withRSA.
            if (!Arrays.equals(digest, sigInfo.getMessageDigestValue()))
            {
                throw new CMSException("Signer verification failed: signed " +
                    "message digest attribute did not match computed message digest.");
            }
            digest = sigInfo.getEncodedSignedAttrs();
            fullSigAlgorithm = digestAlgorithm + "with" + sigAlgorithm;
        }
        else
        {
            // Special case for RSA with no signed attributes: the digest's
            // DigestInfo (PKCS #1 v1.5) is verified with NONEwithRSA.
            AsymAlgorithm alg = HashAlgorithmRegistry.lookup(digestAlgorithm);
            // The DigestInfo is built with a NULL parameter field from the registry OID; if
            // encoding fails, the raw digest is kept and the signature check decides.
            if (sigInfo.getKeyAlgorithmName().equals(RSA_ALGORITHM) && !isPSS && alg != null)
            {
                try
                {
                    digest = new org.bouncycastle.asn1.x509.DigestInfo(new org.bouncycastle.asn1.x509.AlgorithmIdentifier(
                        new org.bouncycastle.asn1.ASN1ObjectIdentifier(alg.getOid()), org.bouncycastle.asn1.DERNull.INSTANCE),
                        digest).getEncoded();
                }
                catch (IOException e)
                {
                    // We'll proceed and let it fail at the signature.
                }
            }

            // For example NONEwithRSA, or NONEwithRSAPSSwithSHA256 for a PSS signer with SHA256.
            fullSigAlgorithm = "NONEwith" + sigAlgorithm + mgfHash;
        }

        JsafeSignatureBase signer = null;
        try
        {
            signer = CryptoFactory.createSignature(fullSigAlgorithm, this.context, CipherMode.DEFAULT);
            // A missing certificate throws inside this try, so it is rewrapped by the catch below
            // with the Signer verification failed prefix.
            X509Certificate signerCertificate = findSignerCertificate(sigInfo, additionalTrustedCerts);

            signer.engineInitVerify(signerCertificate.getPublicKey());
            if (isPSS)
            {
                AlgorithmParameterSpec params = sigInfo.getPssParameters();
                if (params != null)
                {
                    // Set only after initVerify and only when a salt length was decoded.
                    signer.setParameter(params);
                }
            }

            // Without signed attributes the content digest is verified;
            // otherwise the encoded signed attributes are.
            signer.engineUpdate(digest, 0, digest.length);
            // A signature mismatch returns false without an exception, leaving the reason in
            // errorMessage.
            if (!signer.engineVerify(content))
            {
                errorMessage = "Signature on CMS Message did not verify.";
                return false;
            }

            return checkCertificateChain(signerCertificate, trustedTermCerts, validationStore, checkRevocation);
        }
        catch (Exception e)
        {
            // Every exception here, including CMSExceptions from certificate lookup and chain
            // setup, is rewrapped with the exception text.
            errorMessage = "Signer verification failed: " + e;
            throw new CMSException(errorMessage);
        }
        finally
        {
            if (signer != null)
            {
                // Runs on every path once a signature object exists, including the false return
                // and thrown failures.
                signer.clearState();
            }
        }
    }

    /**
     * Returns the first certificate in list order that the signer identifier matches, and throws
     * if none does.
     */
    private X509Certificate findSignerCertificate(SignerRecord sigInfo, List<X509Certificate> additionalCerts)
        throws CMSException
    {
        SignerIdentifier sid = sigInfo.getSid();
        for (X509Certificate next : additionalCerts)
        {
            if (sid.matches(next))
            {
                return next;
            }
        }
        throw new CMSException("Unable to find certificate to verify signature.");
    }

    /**
     * Puts certificates and CRLs into one Collection CertStore created through the JsafeJCE
     * provider, for use by the path builder.
     */
    private CertStore buildValidationStore(List<X509Certificate> certs, List<X509CRL> crls) throws CMSException
    {
        List<Object> contents = new ArrayList<Object>();
        contents.addAll(certs);
        contents.addAll(crls);
        CollectionCertStoreParameters params = new CollectionCertStoreParameters(contents);
        try
        {
            return CertStore.getInstance("Collection", params, new JsafeJCE());
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new CMSException(e.getMessage());
        }
        catch (InvalidAlgorithmParameterException e)
        {
            throw new CMSException(e.getMessage());
        }
    }

    /**
     * Returns true with no check when there is no trust store. Every certificate in the trust
     * store becomes an anchor without name constraints, and the target is pinned to the exact
     * signer certificate. Setup failures throw, while a failed path build returns false with its
     * reason.
     */
    private boolean checkCertificateChain(X509Certificate start, CertStore trustedTermCerts, CertStore validationStore, boolean checkRevocation) throws CMSException
    {
        if (trustedTermCerts == null)
        {
            return true;
        }

        Set<TrustAnchor> anchors = new HashSet<TrustAnchor>();
        PKIXBuilderParameters pb;
        try
        {
            for (X509Certificate anchor : (Collection<X509Certificate>)
                trustedTermCerts.getCertificates(new X509CertSelector()))
            {
                anchors.add(new TrustAnchor(anchor, null));
            }
            X509CertSelector selector = new X509CertSelector();
            X500Principal subject = start.getSubjectX500Principal();

            selector.setSubject(subject.getEncoded());
            selector.setCertificate(start);

            pb = new PKIXBuilderParameters(anchors, selector);
            pb.addCertStore(validationStore);
            pb.setRevocationEnabled(checkRevocation);
        }
        catch (Exception e)
        {
            errorMessage = e.getMessage();
            throw new CMSException(errorMessage);
        }

        X509CertPathBuilder validator = new X509CertPathBuilder(
            this.context, CipherMode.DEFAULT);

        try
        {
            // Only success of the build matters; the resulting path is not kept.
            validator.engineBuild(pb);
            return true;
        }
        catch (Exception e)
        {
            errorMessage = e.getMessage();
        }

        return false;
    }

    /**
     * Reads an opening header, then requires it to be a SEQUENCE.
     */
    private void expectSequenceTag(String context) throws IOException
    {
        expectTag(context, true);
        if (!isSequenceTag())
        {
            throw new CMSException(
                "Unable to decode: Expected sequence tag " + context);
        }
    }

    /**
     * Reads an opening header, then requires it to be a SET.
     */
    private void expectSetTag(String context) throws IOException
    {
        expectTag(context, true);
        if (!isSetTag())
        {
            throw new CMSException(
                "Unable to decode: Expected set tag " + context);
        }
    }

    /**
     * The open flag states whether an opening header (true) or the end of a construct (false) must
     * come next; any other result throws.
     */
    private void expectTag(String context, boolean open) throws IOException
    {
        if (this.reader.readHeader() != open)
        {
            throw new CMSException("Unable to decode: Expected tag " + context);
        }
    }

    /**
     * Universal SEQUENCE tag number.
     */
    private boolean isSequenceTag()
    {
        return (this.reader.getTag() == 16);
    }

    /**
     * Universal SET tag number.
     */
    private boolean isSetTag()
    {
        return (this.reader.getTag() == 17);
    }

    /**
     * Compares against the encoded form of a context-specific tag from AsnBuilder.contextTag.
     */
    private boolean isContextTag(int tag)
    {
        return (this.reader.getTag() == AsnBuilder.contextTag(tag));
    }

    /**
     * Reports the reason of the most recent verify failure, or null after a successful verify.
     */
    @Override
    public String getReason()
    {
        return errorMessage;
    }
}
