/*
 * Parses enveloped.der with BouncyCastle's ASN.1 classes, gives the encoded first RecipientInfo to
 * the provider's KeyTransRecipient, and uses the recovered key to decrypt the content with the
 * JDK's AES. It then has KeyTransRecipient encrypt a fixed AES key under the signer's certificate
 * with three RSA paddings and decrypts each after re-reading it from DER. Next it builds an OAEP
 * recipient by hand around SunJCE's ciphertext, and last it checks that a foreign private key is
 * refused.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.jsafe.cms.CMSException;
import com.rsa.jsafe.cms.KeyContainer;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSAESOAEPparams;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.junit.jupiter.api.Test;

/**
 * Enveloped data: KeyTransRecipient reads the recipient of an `openssl cms -encrypt -recip
 * cms-signer.pem -aes128 -outform DER` message (enveloped.der) and decrypts its content key, with
 * which the content decrypts to "hello cms\r\n" (openssl writes text with CRLF); a key it encrypts for a certificate round trips
 * (RSA PKCS #1 v1.5 and OAEP with SHA-1 and SHA-256), a key SunJCE encrypts with OAEP over SHA-256 and MGF1 over SHA-256
 * decrypts, and the wrong private key is refused.
 */
class EnvelopedJobTest {

    private static byte[] resource(String name) throws Exception {
        try (InputStream in = EnvelopedJobTest.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private static PrivateKey signerKey() throws Exception {
        // Strips the PEM header, footer and all whitespace, leaving the Base64 of a PKCS #8 key.
        String pem = new String(resource("cms-signer.key"), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----|\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
    }

    /**
     * Package-visible so other tests can load certificate resources the same way.
     */
    static X509Certificate cert(String name) throws Exception {
        try (InputStream in = EnvelopedJobTest.class.getResourceAsStream(name)) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    private static KeyTransRecipient read(byte[] ktri) throws Exception {
        // Decodes raw KeyTransRecipientInfo DER through the type registry, so a recipient can be
        // read from bytes written by BouncyCastle or by the provider itself.
        return new KeyTransRecipient(AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup("KeyTransRecipientInfo"), ktri),
                ProviderContexts.getDefault());
    }

    @Test
    void decryptsOpensslRecipientAndRoundTrips() throws Exception {
        EnvelopedData env = EnvelopedData.getInstance(ContentInfo.getInstance(resource("enveloped.der")).getContent());
        KeyTransRecipient recipient = read(env.getRecipientInfos().getObjectAt(0).toASN1Primitive().getEncoded());
        // The recipient is found by issuer name and serial number.
        assertEquals("CN=Root", recipient.getIssuer().getName());
        assertEquals(BigInteger.valueOf(5), recipient.getSerialNumber());
        byte[] cek = recipient.decryptFromContainer(new KeyContainer(signerKey(), null));
        EncryptedContentInfo eci = env.getEncryptedContentInfo();
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is the octet string held in the content-encryption algorithm's parameters.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cek, "AES"), new IvParameterSpec(
                ASN1OctetString.getInstance(eci.getContentEncryptionAlgorithm().getParameters()).getOctets()));
        assertEquals("hello cms\r\n", new String(aes.doFinal(eci.getEncryptedContent().getOctets()), StandardCharsets.US_ASCII));
        // Naming SunJCE as the provider must give the same content key as the container path
        // above.
        assertArrayEquals(cek, recipient.decryptKey(signerKey(), Security.getProvider("SunJCE")));

        SecretKeySpec key = new SecretKeySpec(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, "AES");
        for (String algorithm : new String[] {"RSA", "RSA/ECB/OAEPWithSHA1AndMGF1Padding", "RSA/ECB/OAEPWithSHA256AndMGF1Padding"}) {
            // Each padding is encoded, read back from its DER and decrypted, so a mismatch between
            // the writer and the reader would fail here.
            Asn1Node info = new KeyTransRecipient(cert("cms-signer.pem"), algorithm).encryptKey(key, "AES", 0,
                    new SecureRandom(), ProviderContexts.getDefault());
            KeyTransRecipient back = read(info.getEncoded());
            assertEquals(BigInteger.valueOf(5), back.getSerialNumber());
            assertArrayEquals(key.getEncoded(), back.decryptKey(signerKey(), null), algorithm);
        }
        // OAEP with MGF1 over SHA-256 (openssl cms -keyopt rsa_oaep_md:sha256), the key encrypted by SunJCE
        AlgorithmIdentifier sha256 = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE);
        Cipher oaep = Cipher.getInstance("RSA/ECB/OAEPPadding", "SunJCE");
        // Both the OAEP digest and the MGF1 digest are set to SHA-256, matching the
        // RSAESOAEPparams written into the recipient below.
        oaep.init(Cipher.ENCRYPT_MODE, cert("cms-signer.pem").getPublicKey(), new OAEPParameterSpec("SHA-256", "MGF1",
                MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        // The algorithm identifier names SHA-256 for both the OAEP hash and MGF1 with the default
        // empty label, so decryptKey must read its digests from these parameters.
        byte[] ktri = new KeyTransRecipientInfo(new RecipientIdentifier(new DEROctetString(new byte[] {1})),
                new AlgorithmIdentifier(PKCSObjectIdentifiers.id_RSAES_OAEP, new RSAESOAEPparams(sha256, new AlgorithmIdentifier(
                PKCSObjectIdentifiers.id_mgf1, sha256), RSAESOAEPparams.DEFAULT_P_SOURCE_ALGORITHM)),
                new DEROctetString(oaep.doFinal(key.getEncoded()))).getEncoded();
        assertArrayEquals(key.getEncoded(), read(ktri).decryptKey(signerKey(), null));
        // A freshly generated private key does not match the certificate, so decryption must throw
        // CMSException.
        PrivateKey other = CertPathJobTest.keys().getPrivate();
        assertThrows(CMSException.class, () -> recipient.decryptKey(other, null));
    }
}
