package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.PQGParams;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.DHParameter;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x9.DHDomainParameters;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.junit.jupiter.api.Test;

/**
 * 011's algorithm identifiers by their tables (AlgorithmID's 11, 6 and 15): each name's DER is
 * BouncyCastle's, and identifiers BouncyCastle and the JDK write read back to the names, digests and
 * domain parameters; an identifier or name outside the table is refused. A PKCS #15 key object under PBES2 decrypts.
 */
class AlgorithmIdTablesTest {

    @Test
    void digestIdentifiersAndDigestInfo() throws Exception {
        AlgorithmIdentifier sha256 = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE);
        assertArrayEquals(sha256.getEncoded(), AlgorithmId.fromName("SHA256").derEncode());
        byte[] data = "abc".getBytes("US-ASCII");
        byte[] expected = MessageDigest.getInstance("SHA-256").digest(data);
        byte[] info = new DigestInfo(sha256, expected).getEncoded();
        AlgorithmId id = AlgorithmId.fromBer(info, 2);
        byte[] out = new byte[id.indexOf(data.length)];
        id.crypt(data, 0, data.length, out, 0);
        assertArrayEquals(expected, out);
        assertArrayEquals(expected, AlgorithmId.berDecodeContent(info, 0));
        assertEquals(info.length - expected.length - 2, AlgorithmId.nextOffset(info, 2));
        assertThrows(JSAFE_UnimplementedException.class, () -> AlgorithmId.fromBer(
                new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE).getEncoded(), 0));
    }

    @Test
    void keyAgreementIdentifiersGiveTheirDomainParameters() throws Exception {
        CryptoModule module = ModuleLoader.getJavaModule();
        BigInteger p = BigInteger.ONE.shiftLeft(127).subtract(BigInteger.ONE), g = BigInteger.valueOf(3);
        byte[] dh = new AlgorithmIdentifier(PKCSObjectIdentifiers.dhKeyAgreement, new DHParameter(p, g, 0))
                .getEncoded();
        KeyAgreeAlgParams params = KeyAgreeAlgParams.fromBER(dh, 0, module);
        assertEquals("DH", params.getAlgorithm());
        assertEquals(p, new BigInteger(1, ((PQGParams) params.getDomainParams()).getP()));
        assertEquals(dh.length, KeyAgreeAlgParams.findEndOffset(dh, 0));
        assertNull(KeyAgreeAlgParams.fromBER(new AlgorithmIdentifier(PKCSObjectIdentifiers.dhKeyAgreement)
                .getEncoded(), 0, module).getDomainParams()); // no parameters: none decoded
        BigInteger q = BigInteger.valueOf(127);
        params = KeyAgreeAlgParams.fromBER(new AlgorithmIdentifier(X9ObjectIdentifiers.dhpublicnumber,
                new DHDomainParameters(new ASN1Integer(p), new ASN1Integer(g), new ASN1Integer(q), null, null)).getEncoded(), 0, module);
        assertEquals("DH", params.getAlgorithm()); // X9.42's are reported as DH, with their own parameter form
        assertEquals("X942DH", params.getParamsAlg());
        assertEquals(q, new BigInteger(1, ((PQGParams) params.getDomainParams()).getQ()));
        byte[] ecdh = new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.3.132.1.12"), // RFC 5480's id-ecDH
                SECObjectIdentifiers.secp256r1).getEncoded();
        params = KeyAgreeAlgParams.fromBER(ecdh, 0, module);
        assertEquals("EC", params.getParamsAlg());
        assertEquals(256, ((ECParams) params.getDomainParams()).getFieldSize());
    }

    @Test
    void pbeIdentifiers() throws Exception {
        PbeAlgParams rc2 = PbeAlgParams.create(ModuleLoader.getJavaModule(), "PBEWithSHA1AndRC2_40");
        assertArrayEquals(new AlgorithmIdentifier(PKCSObjectIdentifiers.pbeWithSHAAnd40BitRC2_CBC).getEncoded(),
                rc2.encodeDER());
        assertEquals("RC2", rc2.getCipherName());
        assertArrayEquals(new int[] {0, 40}, rc2.getIterationParams());
        AlgorithmParameters jdk = AlgorithmParameters.getInstance("PBEWithMD5AndDES");
        jdk.init(new PBEParameterSpec(new byte[8], 1000));
        byte[] id = new AlgorithmIdentifier(PKCSObjectIdentifiers.pbeWithMD5AndDES_CBC,
                org.bouncycastle.asn1.ASN1Primitive.fromByteArray(jdk.getEncoded())).getEncoded();
        PbeAlgParams md5 = PbeAlgParams.fromBER(id, 0);
        assertEquals("MD5", md5.getDigestName());
        assertEquals("DES", md5.getCipherName());
        assertEquals(id.length, PbeAlgParams.findNextOffset(id, 0));
        assertThrows(JSAFE_UnimplementedException.class,
                () -> PbeAlgParams.create(ModuleLoader.getJavaModule(), "PBEWithSHA256AndAES").encodeDER());

        // a PKCS #15 key object under PBES2 (PBKDF2, AES-256-CBC: openssl pkcs8 -topk8's default), as the JDK writes it
        Cipher pbes2 = Cipher.getInstance("PBEWithHmacSHA256AndAES_256");
        pbes2.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("PBEWithHmacSHA256AndAES_256").generateSecret(
                new PBEKeySpec("pw".toCharArray())), new PBEParameterSpec(new byte[8], 2048, new IvParameterSpec(new byte[16])));
        byte[] key = KeyPairGenerator.getInstance("EC").generateKeyPair().getPrivate().getEncoded();
        byte[] info = new EncryptedPrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.id_PBES2,
                org.bouncycastle.asn1.ASN1Primitive.fromByteArray(pbes2.getParameters().getEncoded())), pbes2.doFinal(key))
                .getEncoded();
        assertArrayEquals(key, PrivateKeyDecoders.forAlgorithm("EC").decodePrivateKey("EC", new AnyValue(info),
                "pw".toCharArray(), null, null, null).getEncoded());
    }
}
