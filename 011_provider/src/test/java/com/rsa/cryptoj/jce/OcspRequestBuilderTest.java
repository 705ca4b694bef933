/*
 * Compares OcspRequestBuilder's DER output byte for byte with values read from openssl-made files
 * on the test classpath. The checks cover the first request's CertID and the nonce extension from
 * the request file, an acceptable-responses extension built with BouncyCastle, and the key-hash
 * ResponderID from the response file. resource reads a file, and cert parses one as an X.509
 * certificate.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ocsp.BasicOCSPResponse;
import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.ocsp.OCSPRequest;
import org.bouncycastle.asn1.ocsp.OCSPResponse;
import org.bouncycastle.asn1.ocsp.Request;
import org.junit.jupiter.api.Test;

/**
 * OcspRequestBuilder's parts equal what openssl made: the CertID and nonce extension of
 * `openssl ocsp -issuer cms-root.pem -cert cms-signer.pem -nonce -reqout ocsp-request.der`, and the
 * key-hash ResponderID of `openssl ocsp ... -rsigner cms-root.pem -resp_key_id -respout ocsp-response.der`;
 * the acceptable-responses extension is BouncyCastle's DER (its critical FALSE, the DEFAULT, left out).
 */
class OcspRequestBuilderTest {

    /**
     * getResourceAsStream resolves the name against this class's package. A missing file gives
     * null, and the read then fails.
     */
    private static byte[] resource(String name) throws Exception {
        try (InputStream in = OcspRequestBuilderTest.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private static X509Certificate cert(String name) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new java.io.ByteArrayInputStream(resource(name)));
    }

    @Test
    void buildsTheCertIdNonceAndKeyHashOpensslMade() throws Exception {
        X509Certificate root = cert("cms-root.pem"), signer = cert("cms-signer.pem");
        OCSPRequest request = OCSPRequest.getInstance(resource("ocsp-request.der"));
        Request one = Request.getInstance(request.getTbsRequest().getRequestList().getObjectAt(0));
        // The CertID is built for the signer certificate with SHA-1, using the root's public key
        // as the issuer key.
        assertArrayEquals(one.getReqCert().getEncoded(), OcspRequestBuilder.encodeCertId(ProviderContexts.getDefault(),
                CipherMode.DEFAULT, "SHA1", signer, root.getPublicKey()));

        org.bouncycastle.asn1.x509.Extension nonce = request.getTbsRequest().getRequestExtensions()
                .getExtension(OCSPObjectIdentifiers.id_pkix_ocsp_nonce);
        // The nonce extension is rebuilt from the raw octets of the request's nonce value and must
        // encode the same.
        assertArrayEquals(nonce.getEncoded(), OcspRequestBuilder.buildExtension(nonce.getExtnValue().getOctets()).getEncoded());
        // The reference is a non-critical id-pkix-ocsp-response extension whose value is a
        // SEQUENCE holding only id-pkix-ocsp-basic.
        assertArrayEquals(new org.bouncycastle.asn1.x509.Extension(OCSPObjectIdentifiers.id_pkix_ocsp_response, false,
                new DEROctetString(new DERSequence(OCSPObjectIdentifiers.id_pkix_ocsp_basic))).getEncoded(),
                OcspRequestBuilder.buildAcceptableResponsesExtension().getEncoded());

        // The response bytes are an OCTET STRING wrapping the BasicOCSPResponse, so they are
        // unwrapped before parsing.
        BasicOCSPResponse basic = BasicOCSPResponse.getInstance(ASN1OctetString.getInstance(
                OCSPResponse.getInstance(resource("ocsp-response.der")).getResponseBytes().getResponse()).getOctets());
        // With its flag set to true, computeKeyHash must return the whole encoded ResponderID that
        // openssl wrote.
        assertArrayEquals(basic.getTbsResponseData().getResponderID().getEncoded(), OcspRequestBuilder.computeKeyHash(
                root.getPublicKey(), true, ProviderContexts.getDefault(), CipherMode.DEFAULT));
    }
}
