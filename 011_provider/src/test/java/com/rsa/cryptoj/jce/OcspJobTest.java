/*
 * Builds a root, intermediate and leaf chain with CertPathJobTest's helpers and makes root-signed
 * OCSP responses with BouncyCastle. It then validates the path through JsafeJCE's PKIX
 * CertPathValidator, passing each response, a responder certificate and a nonce. A good response
 * validates whether its responder is named by subject or by key hash. A revoked leaf fails with
 * REVOKED at index 0. A nonce different from the response's, or a responder certificate other than
 * the signer, fails with the validator's own message.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.jcp.OCSPWithResponseParameters;

import java.security.KeyPair;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateFactory;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cert.ocsp.BasicOCSPRespBuilder;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPRespBuilder;
import org.bouncycastle.cert.ocsp.RespID;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.jupiter.api.Test;

/**
 * A PKIX validation through JsafeJCE with OCSPWithResponseParameters reads the OCSP
 * response it is given (made here as `openssl ocsp` makes one, naming its responder by name or by key hash) for every
 * certificate of the path.
 */
class OcspJobTest {

    /** The nonce extension's value: an OCTET STRING of eight bytes, as openssl writes it. */
    private static final byte[] NONCE = {4, 8, 1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Makes a successful basic OCSP response signed by the root with SHA256withRSA and valid for
     * one day. It holds the given status for the leaf, whose CertID uses the intermediate as
     * issuer, and GOOD for the intermediate, whose CertID uses the root. The nonce goes in as a
     * response extension. byKey chooses a ResponderID that is the SHA-1 hash of the root's public
     * key instead of its subject name.
     */
    private static byte[] response(X509Certificate root, KeyPair rootKeys, X509Certificate inter, X509Certificate leaf,
            CertificateStatus leafStatus, boolean byKey) throws Exception {
        // The CertIDs and the key-hash ResponderID both use SHA-1.
        DigestCalculator sha1 = new JcaDigestCalculatorProviderBuilder().build().get(CertificateID.HASH_SHA1);
        X509CertificateHolder rootHolder = new JcaX509CertificateHolder(root);
        BasicOCSPRespBuilder b = new BasicOCSPRespBuilder(byKey ? new RespID(rootHolder.getSubjectPublicKeyInfo(), sha1)
                : new RespID(rootHolder.getSubject()));
        // 86,400,000 ms is 24 hours, so nextUpdate falls one day after thisUpdate.
        Date now = new Date(), later = new Date(now.getTime() + 86_400_000L);
        b.addResponse(new CertificateID(sha1, new JcaX509CertificateHolder(inter), leaf.getSerialNumber()), leafStatus,
                now, later, null);
        b.addResponse(new CertificateID(sha1, rootHolder, inter.getSerialNumber()), CertificateStatus.GOOD, now, later,
                null);
        b.setResponseExtensions(new Extensions(new Extension(OCSPObjectIdentifiers.id_pkix_ocsp_nonce, false, new DEROctetString(NONCE))));
        return new OCSPRespBuilder().build(OCSPRespBuilder.SUCCESSFUL, b.build(
                new JcaContentSignerBuilder("SHA256withRSA").build(rootKeys.getPrivate()), null, now)).getEncoded();
    }

    @Test
    void validationReadsTheOcspResponse() throws Exception {
        KeyPair root = CertPathJobTest.keys(), inter = CertPathJobTest.keys(), leaf = CertPathJobTest.keys();
        long later = System.currentTimeMillis() + 86_400_000L;
        X509Certificate rootCert = CertPathJobTest.cert("CN=Root", "CN=Root", root, root.getPrivate(), true, later);
        X509Certificate interCert = CertPathJobTest.cert("CN=Inter", "CN=Root", inter, root.getPrivate(), true, later);
        X509Certificate leafCert = CertPathJobTest.cert("CN=Leaf", "CN=Inter", leaf, inter.getPrivate(), false, later);
        // The path holds the leaf and then the intermediate, with the root only as trust anchor,
        // so index 0 is the leaf.
        CertPath path = CertificateFactory.getInstance("X.509").generateCertPath(List.of(leafCert, interCert));
        Set<TrustAnchor> anchors = Set.of(new TrustAnchor(rootCert, null));
        CertPathValidator validator = CertPathValidator.getInstance("PKIX", JsafeJceTests.PROVIDER);

        byte[] good = response(rootCert, root, interCert, leafCert, CertificateStatus.GOOD, false);
        validator.validate(path, new OCSPWithResponseParameters(anchors, good, rootCert, NONCE));
        validator.validate(path, new OCSPWithResponseParameters(anchors,
                response(rootCert, root, interCert, leafCert, CertificateStatus.GOOD, true), rootCert, NONCE));

        // The leaf is reported as revoked one day ago for key compromise.
        byte[] revoked = response(rootCert, root, interCert, leafCert,
                new RevokedStatus(new Date(System.currentTimeMillis() - 86_400_000L), CRLReason.keyCompromise), false);
        CertPathValidatorException e = assertThrows(CertPathValidatorException.class,
                () -> validator.validate(path, new OCSPWithResponseParameters(anchors, revoked, rootCert, NONCE)));
        assertEquals(CertPathValidatorException.BasicReason.REVOKED, e.getReason());
        assertEquals(0, e.getIndex());

        // {4, 1, 0} is an OCTET STRING holding one zero byte, which differs from the nonce inside
        // the response.
        e = assertThrows(CertPathValidatorException.class, () -> validator.validate(path,
                new OCSPWithResponseParameters(anchors, good, rootCert, new byte[] {4, 1, 0})));
        assertEquals("Incorrect nonce returned in response.", e.getMessage());
        // The intermediate did not sign the response, so it does not match the ResponderID.
        e = assertThrows(CertPathValidatorException.class, () -> validator.validate(path,
                new OCSPWithResponseParameters(anchors, good, interCert, NONCE)));
        assertEquals("ResponderID in response did not match responder certificate.", e.getMessage());
    }
}
