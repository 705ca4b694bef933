/*
 * Loads DER messages and a trusted root as class-path resources, decodes each message with the
 * read helper, and checks both the signature-only verify and verify against a CertStore of roots.
 * Altered inputs show three failures: an untrusted root returns false, changed content throws
 * CMSException naming the message digest, and a changed signature returns false with a fixed
 * reason. Two more tests cover a signer without signed attributes, first verified by BouncyCastle,
 * and an RSASSA-PSS signer built during the test.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rsa.jsafe.cms.CMSException;
import com.rsa.jsafe.cms.SignerInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertStore;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * 011's ContentInfoStreamDecoder and SignedDataVerifier read a SignedData made by
 * `openssl cms -sign -nodetach -binary -outform DER` (signed.der: "hello cms\n", signer CN=Signer,
 * issued by cms-root.pem), verify it to the root, and refuse it tampered.
 */
class CmsJobTest {

    /**
     * Resolved relative to this class's package; a missing resource leaves in null, and
     * readAllBytes then throws NullPointerException.
     */
    private static byte[] resource(String name) throws Exception {
        try (InputStream in = CmsJobTest.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    /**
     * The single trusted root is parsed with the JDK's factory, so only the chain check is left to
     * the provider's verifier.
     */
    private static CertStore roots() throws Exception {
        return CertStore.getInstance("Collection", new CollectionCertStoreParameters(Collections.singleton(
                CertificateFactory.getInstance("X.509").generateCertificate(
                        new ByteArrayInputStream(resource("cms-root.pem"))))));
    }

    /** Reads the message and its content; the verifier, its content read and closed. */
    private static SignedDataVerifier read(byte[] message, StringBuilder content) throws Exception {
        ContentInfoStreamDecoder info = new ContentInfoStreamDecoder(new ByteArrayInputStream(message), null,
                ProviderContexts.getDefault());
        // The outer ContentInfo must carry the signed-data content type before its body is given
        // to SignedDataVerifier.
        assertEquals("1.2.840.113549.1.7.2", info.getContentType());
        SignedDataVerifier verifier = new SignedDataVerifier(info.getContentStream(), null, ProviderContexts.getDefault());
        InputStream in = verifier.getContentStream();
        // The content is decoded as ASCII for the caller to compare, and every verify call in this
        // class comes after this full read and close.
        content.append(new String(in.readAllBytes(), StandardCharsets.US_ASCII));
        in.close();
        return verifier;
    }

    @Test
    void verifiesOpensslSignedDataAndRefusesItTampered() throws Exception {
        byte[] message = resource("signed.der");
        StringBuilder content = new StringBuilder();
        SignedDataVerifier verifier = read(message, content);
        assertEquals("hello cms\n", content.toString());
        List<SignerInfo> signers = verifier.getSignerInfos();
        assertEquals(1, signers.size());
        // The two-argument verify checks the signature alone; getReason supplies the message if it
        // fails.
        assertTrue(verifier.verify(signers.get(0), null), verifier.getReason());
        // The four-argument form also checks the signer's certificate against the roots in the
        // store.
        assertTrue(verifier.verify(signers.get(0), roots(), null, false), verifier.getReason());

        // Trusting another root of the same name: the signature verifies, the chain does not.
        java.security.KeyPair other = CertPathJobTest.keys();
        // Same subject as the real root but a new key, so the names match and the check of the
        // certificate's signature fails.
        CertStore otherRoot = CertStore.getInstance("Collection", new CollectionCertStoreParameters(Collections.singleton(
                CertPathJobTest.cert("CN=Root", "CN=Root", other, other.getPrivate(), true,
                        System.currentTimeMillis() + 86_400_000L))));
        // A chain that does not verify is reported as false, not as an exception.
        assertFalse(verifier.verify(signers.get(0), otherRoot, null, false));

        // The content changed: the signed message digest no longer matches.
        String text = new String(message, StandardCharsets.ISO_8859_1);
        byte[] tampered = text.replace("hello cms", "hellO cms").getBytes(StandardCharsets.ISO_8859_1);
        SignedDataVerifier bad = read(tampered, new StringBuilder());
        CMSException e = assertThrows(CMSException.class, () -> bad.verify(bad.getSignerInfos().get(0), roots(), null, false));
        assertTrue(e.getMessage().contains("message digest"), e.getMessage());

        // The signature's last byte changed.
        byte[] badSignature = message.clone();
        // Flipping the low bit of the last byte keeps the structure parseable and changes only
        // signature bytes.
        badSignature[badSignature.length - 1] ^= 1;
        SignedDataVerifier badSig = read(badSignature, new StringBuilder());
        assertFalse(badSig.verify(badSig.getSignerInfos().get(0), roots(), null, false));
        assertEquals("Signature on CMS Message did not verify.", badSig.getReason());
    }
    /**
     * A signer without signed attributes (`openssl cms -sign -noattr`, RSA): its signature is over the
     * content digest's DigestInfo, as openssl and BouncyCastle verify it.
     */
    @Test
    void verifiesRsaSignerWithoutSignedAttributes() throws Exception {
        byte[] message = resource("signed-noattr.der");
        // BouncyCastle verifies the same resource first, so a failure further down points at the
        // provider, not at the test data.
        org.bouncycastle.cms.CMSSignedData bc = new org.bouncycastle.cms.CMSSignedData(message);
        org.bouncycastle.cms.SignerInformation bcSigner = (org.bouncycastle.cms.SignerInformation) bc.getSignerInfos().getSigners().iterator().next();
        // The signer's certificate is taken from the message's own certificates by matching the
        // signer identifier.
        assertTrue(bcSigner.verify(new org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder().build(
                (org.bouncycastle.cert.X509CertificateHolder) bc.getCertificates().getMatches(bcSigner.getSID()).iterator().next())));
        StringBuilder content = new StringBuilder();
        SignedDataVerifier verifier = read(message, content);
        assertEquals("hello cms\n", content.toString());
        // Without signed attributes the signer must still verify and chain to the same root.
        assertTrue(verifier.verify(verifier.getSignerInfos().get(0), roots(), null, false), verifier.getReason());
    }

    /** An RSASSA-PSS signer with signed attributes (BouncyCastle's, as `openssl cms -sign -keyopt rsa_padding_mode:pss`). */
    @Test
    void verifiesPssSignerWithSignedAttributes() throws Exception {
        java.security.KeyPair kp = CertPathJobTest.keys();
        // Self-signed and not issued by the resource root, so only the signature-only verify is
        // used below.
        java.security.cert.X509Certificate cert = CertPathJobTest.cert("CN=Signer", "CN=Signer", kp, kp.getPrivate(),
                false, System.currentTimeMillis() + 86_400_000L);
        org.bouncycastle.cms.CMSSignedDataGenerator gen = new org.bouncycastle.cms.CMSSignedDataGenerator();
        gen.addSignerInfoGenerator(new org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder(
                new org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder().build()).build(
                new org.bouncycastle.operator.jcajce.JcaContentSignerBuilder("SHA256withRSAandMGF1").build(kp.getPrivate()), cert));
        // Embedding the certificate lets the verifier find the signer's public key inside the
        // message.
        gen.addCertificate(new org.bouncycastle.cert.jcajce.JcaX509CertificateHolder(cert));
        // The true argument encapsulates the content, so read can stream it out of the message.
        byte[] message = gen.generate(new org.bouncycastle.cms.CMSProcessableByteArray("hello cms\n".getBytes()), true)
                .toASN1Structure().getEncoded("DER");
        SignedDataVerifier verifier = read(message, new StringBuilder());
        assertTrue(verifier.verify(verifier.getSignerInfos().get(0), null), verifier.getReason());
    }
}
