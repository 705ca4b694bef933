package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.math.BigInteger;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.junit.jupiter.api.Test;

/**
 * Issue 16, job 5: the tree's DER codec of a signature's two integers (DerHelper, SEQUENCE { r, s })
 * writes what BouncyCastle writes for the same values, and reads its own encoding back.
 */
class Asn1CodecsTest {

    @Test
    void signatureSequenceEqualsBouncyCastlesAndReadsBack() throws Exception {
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
        DerHelper.copyBlocks(out, 0, 24, r2, s2);
        assertArrayEquals(r, r2);
        assertArrayEquals(s, s2);
    }
}
