/*
 * Each test builds the same values with BouncyCastle and requires the library's bytes to match its
 * DER exactly, then decodes the library's own output and checks that the original values come
 * back; the tests share no state.
 */
package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.junit.jupiter.api.Test;

/**
 * The library's DER codec of a signature's two integers (DerHelper, SEQUENCE { r, s })
 * writes what BouncyCastle writes for the same values, and reads its own encoding back; so does its
 * PKCS #8 EncryptedPrivateKeyInfo (Pkcs8Builder: the algorithm kept whole, the encrypted key's octets).
 */
class Asn1CodecsTest {

    @Test
    void signatureSequenceEqualsBouncyCastlesAndReadsBack() throws Exception {
        // r is all 0xA5, so DER adds a leading 00 byte (02 19 00 A5...); s is 0x017F after 22 zero
        // bytes and is written 02 02 01 7F; the SEQUENCE is 33 bytes, which fits in out's 64.
        byte[] r = new byte[24];
        byte[] s = new byte[24];
        Arrays.fill(r, (byte) 0xA5);
        s[22] = 0x01;
        s[23] = 0x7F;
        byte[] out = new byte[64];
        int length = DerHelper.decodeBlocks(r, s, out, 0);

        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(new BigInteger(1, r)));
        v.add(new ASN1Integer(new BigInteger(1, s)));
        assertArrayEquals(new DERSequence(v).getEncoded("DER"), Arrays.copyOf(out, length));

        byte[] r2 = new byte[24];
        byte[] s2 = new byte[24];
        // Reading back must restore the 22 leading zeros of s, since r2 and s2 must equal the
        // 24-byte originals.
        DerHelper.copyBlocks(out, 0, 24, r2, s2);
        assertArrayEquals(r, r2);
        assertArrayEquals(s, s2);
    }

    @Test
    void encryptedPrivateKeyInfoEqualsBouncyCastlesAndReadsBack() throws Exception {
        byte[] algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.des_EDE3_CBC,
                new DEROctetString(new byte[8])).getEncoded("DER");
        byte[] key = new byte[200];
        Arrays.fill(key, (byte) 0x3C);
        // The algorithm sits at offset 4 of a larger buffer, so build must honour the offset and
        // length it is given.
        byte[] framed = new byte[algorithm.length + 4];
        System.arraycopy(algorithm, 0, framed, 4, algorithm.length);

        byte[] ours = Pkcs8Builder.build(framed, 4, algorithm.length, key, 0, key.length);
        assertArrayEquals(new EncryptedPrivateKeyInfo(AlgorithmIdentifier.getInstance(algorithm), key).getEncoded("DER"),
                ours);

        // The encoding starts at offset 3; found[0] is the key's offset within shifted and
        // found[1] its length.
        byte[] shifted = new byte[ours.length + 3];
        System.arraycopy(ours, 0, shifted, 3, ours.length);
        int[] found = Pkcs8Builder.parse(shifted, 3);
        assertArrayEquals(key, Arrays.copyOfRange(shifted, found[0], found[0] + found[1]));

        // A SEQUENCE with the algorithm but no key octets must be refused.
        byte[] noKey = new DERSequence(AlgorithmIdentifier.getInstance(algorithm)).getEncoded("DER");
        assertThrows(ProviderException2.class, () -> Pkcs8Builder.parse(noKey, 0));
    }
}
