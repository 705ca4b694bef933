package com.adobe.flashaccess.sdk.rights;

import com.adobe.flashaccess.core.logging.Logger;
import com.adobe.flashaccess.core.utils.Encoder;
import com.adobe.flashaccess.sdk.cert.CertificateFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.bouncycastle.x509.extension.SubjectKeyIdentifierStructure;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Utility to get the Adobe AIR publisher id using the v2 algorithm.
 * 
 * 
 */
public class AIRPublisherId {
    /**
     * These bookends turn the bare Base64 text from the XML into PEM that CertUtil.loadCert
     * accepts.
     */
    private static final String BEGIN_CERT = "-----BEGIN CERTIFICATE-----\n";

    private static final String END_CERT = "\n-----END CERTIFICATE-----";

    /**
     * Returns the publisher id associated with a certificate
     * 
     * @param certificate
     *            the X509 certificate
     * @return the publisher id
     * @throws IOException
     *             if there is an error calculating the publisher id
     */
    public static String getPublisherId(X509Certificate certificate)
            throws IOException {
        try {
            // Only certificate errors are converted here. Each one is logged and rethrown as
            // IOException with a fixed message.
            return calculatePublisherId(certificate);
        } catch (CertificateException e) {
            Logger.getLogger(AIRPublisherId.class).errorAndDebugTrace(
                    "Unable to calculate publisher ID", e);
            throw new IOException("Unable to calculate publisher ID");
        }
    }

    /**
     * Returns the publisher id associated with an Air application descriptor
     * file that is signed
     * 
     * @param stream
     *            input stream with the file
     * @return the publisher id
     * @throws IOException
     *             if there is an error calculating the publisher id
     */
    public static String getPublisherId(InputStream stream) throws IOException {
        return calculateV2IDFromStream(stream);
    }

    /**
     * Parses a signed AIR descriptor. It finds the package signature's certificates, orders them
     * into a chain and derives the id from the end-entity certificate.
     */
    private static String calculateV2IDFromStream(InputStream stream)
            throws IOException {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities from the untrusted input
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();

            // DefaultHandler ignores warnings and recoverable errors instead of printing them.
            // Fatal parse errors still throw SAXException.
            db.setErrorHandler(new DefaultHandler());

            Document doc = db.parse(stream);

            XPath xpath = XPathFactory.newInstance().newXPath();

            // get the certificate nodes
            NodeList certNodes = (NodeList) xpath
                    .evaluate(
                            "signatures/Signature[@Id='PackageSignature']/KeyInfo/X509Data/X509Certificate",
                            doc, XPathConstants.NODESET);

            // convert to a certificate chain
            List<X509Certificate> certChain = new ArrayList<X509Certificate>();

            // The XPath is relative to the document node, so the root element must be
            // "signatures". Otherwise no nodes match and the empty-chain error below is thrown.
            for (int i = 0; i < certNodes.getLength(); i++) {
                Node certNode = certNodes.item(i);

                // does the cert node have any children?
                if (certNode.getFirstChild() != null) {
                    // Only the first child text node is used as the certificate text.
                    String cert = certNode.getFirstChild().getNodeValue();

                    // to load it as a PEM base64 encoded string we simply need
                    // to
                    // bookend it with the beginning / end tags.
                    cert = BEGIN_CERT + cert + END_CERT;

                    // The PEM text is Base64, so it is plain ASCII.
                    X509Certificate x509Cert = CertificateFactory
                            .loadCert(new ByteArrayInputStream(cert.getBytes()));

                    certChain.add(x509Cert);
                }
            }

            // no certificates found
            if (certChain.isEmpty()) {
                // This is reached both when no nodes match and when every matching node was empty.
                throw new IOException("Unable to calculate publisher ID");
            }

            X509Certificate[] ordered = buildCertChain(certChain);

            // After ordering, index 0 is the end-entity certificate, and the publisher id comes
            // from its key.
            String id = calculatePublisherId(ordered[0]);

            return id;
        } catch (ParserConfigurationException e) {
            Logger.getLogger(AIRPublisherId.class).errorAndDebugTrace(
                    "Unable to calculate publisher ID", e);
            throw new IOException("Unable to calculate publisher ID");
        } catch (SAXException e) {
            Logger.getLogger(AIRPublisherId.class).errorAndDebugTrace(
                    "Unable to calculate publisher ID", e);
            throw new IOException("Unable to calculate publisher ID");
        } catch (XPathExpressionException e) {
            Logger.getLogger(AIRPublisherId.class).errorAndDebugTrace(
                    "Unable to calculate publisher ID", e);
            throw new IOException("Unable to calculate publisher ID");
        } catch (CertificateException e) {
            Logger.getLogger(AIRPublisherId.class).errorAndDebugTrace(
                    "Unable to calculate publisher ID", e);
            throw new IOException("Unable to calculate publisher ID");
        }
    }

    /**
     * Orders the certificates leaf first and root last. Matching uses only subject and issuer
     * names. Exactly one self-signed certificate must be present, and every other certificate must
     * hang from it in a single line. Example: input [intermediate, leaf, root] gives root at index
     * 2, the certificate issued by root at 1, and leaf at 0.
     */
    private static X509Certificate[] buildCertChain(
            List<X509Certificate> certList) throws CertificateException {
        // A copy is taken so removals do not change the caller's list.
        List<X509Certificate> certs = new LinkedList<X509Certificate>(certList);

        X509Certificate[] ordered = new X509Certificate[certs.size()];

        // first get the root
        X509Certificate root = null;

        for (int i = 0; i < certs.size(); i++) {
            X509Certificate cert = certs.get(i);

            // the root should have the same issuer data as the subject data
            if (cert.getSubjectX500Principal().equals(
                    cert.getIssuerX500Principal())) {
                root = cert;

                // Removing the root here keeps it from being matched again as someone's issuer.
                // The break also means the changed indexes are never used.
                certs.remove(i);

                // we found it therefore no need to continue
                break;
            }
        }

        if (root != null) {
            ordered[ordered.length - 1] = root;
        } else {
            throw new CertificateException("Unable to build certificate chain");
        }

        // Fills from the end toward index 0. Each slot takes the certificate whose issuer is the
        // subject of the slot just after it.
        for (int i = ordered.length - 2; i >= 0; i--) {
            // next get the other certs
            for (int j = 0; j < certs.size(); j++) {
                X509Certificate cert = certs.get(j);

                // this certificate has the issuer data same as the subject data
                // of the previous one
                if (cert.getIssuerX500Principal().equals(
                        ordered[i + 1].getSubjectX500Principal())) {
                    ordered[i] = cert;

                    certs.remove(j);

                    // we found it therefore no need to continue
                    break;
                }
            }

            // No certificate was issued by the previous one, so the chain is broken or branched,
            // or an extra certificate is present.
            if (ordered[i] == null) {
                throw new CertificateException(
                        "Unable to build certificate chain");
            }
        }

        return ordered;
    }

    /**
     * The id is the key identifier of the certificate's public key in upper-case hex, followed by
     * ".2" to mark the v2 scheme.
     */
    private static String calculatePublisherId(X509Certificate certificate)
            throws CertificateParsingException {
        // Use the Bouncy Castle Subject Key Identifier Structure to
        // calculate the key identifier associated with the public key
        // contained in the cert.
        byte[] kiBytes;
        try {
            kiBytes = new SubjectKeyIdentifierStructure(
                    certificate.getPublicKey()).getKeyIdentifier();
        } catch (InvalidKeyException e) {
            throw new CertificateParsingException(e);
        }
        // get the string format of the ID and uppercase it
        String kiStr = Encoder.bytesToHex(kiBytes, null).toUpperCase();
        // this is v2 check
        kiStr += ".2";
        return kiStr;
    }
}
