package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.security.cert.X509Extension;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Collections;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.crmf.EncryptedValueBuilder;
import org.bouncycastle.cert.crmf.jcajce.JceCRMFEncryptorBuilder;
import org.bouncycastle.operator.jcajce.JceAsymmetricKeyWrapper;
import org.junit.jupiter.api.Test;

/**
 * CertExtensionPrinter and CertUtil on a CA, a leaf and a CRL made with openssl (ext-*.pem, ext-ca.crl):
 * each extension prints the values `openssl x509 -text` / `openssl crl -text` show, and CertUtil's
 * readings (CA flag, name constraints, key identifiers, names) agree with them; a certificate in a CRMF
 * EncryptedValue of BouncyCastle (AES key wrapped for the leaf's RSA key) decrypts.
 */
class CertExtensionPrinterTest {

    private static String print(X509Extension holder, AsymAlgorithm oid) {
        return CertExtensionPrinter.FORMATTERS.get(oid).format(CertUtil.decodeExtension(
                holder.getExtensionValue(oid.toString()), oid)).replace(BufferUtil.NEWLINE, "\n");
    }

    @Test
    void printsTheExtensionsOpensslShows() throws Exception {
        X509Certificate leaf = EnvelopedJobTest.cert("ext-leaf.pem"), ca = EnvelopedJobTest.cert("ext-ca.pem");
        assertTrue(print(leaf, AsymAlgorithm.SUBJECT_ALT_NAME).contains("altNames: 4 names\n          1) DNS:www.example.com\n"
                + "          2) email:a@example.com\n          3) IP Address:192.168.1.7\n          4) URI:http://example.com/x\n"));
        assertEquals("     Usages: digitalSignature, keyEncipherment, \n", print(leaf, AsymAlgorithm.KEY_USAGE));
        assertEquals("     Usage oids: 1.3.6.1.5.5.7.3.1, 1.3.6.1.5.5.7.3.2, \n", print(leaf, AsymAlgorithm.EXTENDED_KEY_USAGE));
        assertEquals("     Policies: 1.2.3.4, 2.5.29.32.0, \n", print(leaf, AsymAlgorithm.CERTIFICATE_POLICIES));
        String aki = print(leaf, AsymAlgorithm.AUTHORITY_KEY_IDENTIFIER);
        assertTrue(aki.startsWith("     keyID: 72269d27e0191c1ce9bda5358a777661a442b8af\n") && aki.contains("1) DirName:CN=ExtCA\n"), aki);
        assertTrue(print(leaf, AsymAlgorithm.CRL_DISTRIBUTION_POINTS).contains("1) URI:http://crl.example.com/ca.crl"));
        assertTrue(print(leaf, AsymAlgorithm.AUTHORITY_INFO_ACCESS).contains(
                "accessMethod: 1.3.6.1.5.5.7.48.1\n     accessLocation: URI:http://ocsp.example.com\n"));
        assertEquals("     cA: true\n     pathLenConstraint: 1\n", print(ca, AsymAlgorithm.BASIC_CONSTRAINTS));
        assertEquals("     permittedSubtrees: \n        base: DNS:.example.com\n     excludedSubtrees: \n"
                + "        base: IP Address:10.0.0.0/255.0.0.0\n\n", print(ca, AsymAlgorithm.NAME_CONSTRAINTS));
        assertEquals("     requireExplicitPolicy: 2\n     inhibitPolicyMapping: 3\n\n", print(ca, AsymAlgorithm.POLICY_CONSTRAINTS));

        X509CRL crl = (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(getClass().getResourceAsStream("ext-ca.crl"));
        assertEquals("     Value: 1\n\n", print(crl, AsymAlgorithm.CRL_NUMBER));
        assertTrue(print(crl, AsymAlgorithm.ISSUING_DISTRIBUTION_POINT).endsWith(
                "     onlyContainsUserCerts: true\n     reasons: keyCompromise, superseded, \n"));
        assertEquals("     Value: keyCompromise\n", print(crl.getRevokedCertificates().iterator().next(),
                AsymAlgorithm.REASON_CODE));
    }

    @Test
    void closesEachDistributionPointAndAccessDescriptionBlock() throws Exception {
        X509Certificate leaf = EnvelopedJobTest.cert("ext-leaf.pem");
        for (AsymAlgorithm oid : new AsymAlgorithm[] { AsymAlgorithm.CRL_DISTRIBUTION_POINTS, AsymAlgorithm.AUTHORITY_INFO_ACCESS }) {
            String out = print(leaf, oid);
            assertTrue(out.startsWith("     [\n") && out.endsWith("     ]\n"), out);
        }
    }

    @Test
    void certUtilReadsWhatOpensslWrote() throws Exception {
        X509Certificate leaf = EnvelopedJobTest.cert("ext-leaf.pem"), ca = EnvelopedJobTest.cert("ext-ca.pem");
        assertTrue(CertUtil.isCa(ca) && !CertUtil.isCa(leaf));
        assertEquals("[DNS:.example.com]", CertUtil.getNameSubtrees(ca, true).toString());
        assertEquals("[IP Address:10.0.0.0/255.0.0.0]", CertUtil.getNameSubtrees(ca, false).toString());
        // openssl's subjectKeyIdentifier = hash is the SHA-1 of the key's bits
        assertArrayEquals(CertUtil.getExtensionBytes(leaf, AsymAlgorithm.SUBJECT_KEY_IDENTIFIER), CertUtil.getSubjectKeyIdentifier(leaf));
        assertEquals("5e0a3eca78227042c25aa9e7495ecb5a49580b2d", ByteUtils.toHex(
                CertUtil.computeKeyHash(leaf.getPublicKey(), ProviderContexts.getDefault(), CipherMode.DEFAULT)));
        assertEquals(TBSCertificate.getInstance(leaf.getTBSCertificate()).getExtensions().getExtension(
                Extension.subjectAlternativeName), Extensions.getInstance(CertUtil.toExtensionsSequence(leaf).getEncoded())
                .getExtension(Extension.subjectAlternativeName));
        assertTrue(CertUtil.hasAttributeType(leaf.getSubjectX500Principal(), AsymAlgorithm.COMMON_NAME));
        String appended = CertUtil.appendRandomRdn(leaf.getSubjectX500Principal()).getName();
        assertTrue(appended.matches("CN=[0-9a-f]{64},O=Example,CN=ExtLeaf"), appended);
        assertEquals(Collections.singleton(ca.getSubjectX500Principal()), Collections.singleton(
                CertUtil.filterAndAppendRdns(leaf.getIssuerX500Principal(), Collections.emptyList(),
                        Collections.singleton((Asn1Encoded) AsymAlgorithm.COMMON_NAME.toNode()))));
    }

    @Test
    void decryptsACrmfEncryptedValue() throws Exception {
        X509Certificate leaf = EnvelopedJobTest.cert("ext-leaf.pem");
        String pem = new String(getClass().getResourceAsStream("ext-leaf.key").readAllBytes(), "US-ASCII");
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""))));
        byte[] encrypted = new EncryptedValueBuilder(new JceAsymmetricKeyWrapper(leaf.getPublicKey()),
                new JceCRMFEncryptorBuilder(NISTObjectIdentifiers.id_aes128_CBC).build())
                .build(new X509CertificateHolder(leaf.getEncoded())).getEncoded();
        assertEquals(leaf, CertUtil.decryptCertificate(ProviderContexts.getDefault(), key,
                AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup("EncryptedValue"), encrypted)));
    }
}
