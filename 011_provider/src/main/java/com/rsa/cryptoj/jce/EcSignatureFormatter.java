/*
 * Converts ECDSA signatures between the DER SEQUENCE of two INTEGERs and the fixed-width raw form
 * r || s, sizing each half from the byte length of the curve order. formatSignature parses the DER
 * from an offset and right-aligns each integer in its half. unformatSignature splits the raw bytes
 * in two and encodes each half as an unsigned INTEGER. rawSignatureLength gives the size of the
 * raw form.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.ECParams;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SignatureException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * ECDSA signatures between their DER form, SEQUENCE { r INTEGER, s INTEGER }, and the raw form r || s,
 * each as long as the curve's order.
 */
final class EcSignatureFormatter {

    private EcSignatureFormatter() {
    }

    private static int orderLength(ECParams params) {
        // Rounds the order's bit length up to whole bytes, so a 256-bit order gives 32 and a
        // 521-bit order gives 66.
        return (JcaKeys.toSpec(params).getOrder().bitLength() + 7) / 8;
    }

    static int rawSignatureLength(ECParams params) {
        return 2 * orderLength(params);
    }

    static byte[] formatSignature(byte[] der, int offset, ECParams params) throws SignatureException {
        // Everything from offset to the end of the array is handed to the parser.
        ASN1Sequence seq = ASN1Sequence.getInstance(java.util.Arrays.copyOfRange(der, offset, der.length));
        int length = orderLength(params);
        byte[] raw = new byte[2 * length];
        for (int i = 0; i < 2; i++) {
            byte[] v = new com.rsa.crypto.BigNum(
                    ASN1Integer.getInstance(seq.getObjectAt(i)).getValue().toByteArray()).toOctetString();
            if (v.length > length) {
                throw new SignatureException("Signature value longer than the curve order");
            }
            // Right-aligns each value in its half and leaves leading zeros: with length 32, a
            // 31-byte r lands at offsets 1 to 31 and s starts at 32.
            System.arraycopy(v, 0, raw, (i + 1) * length - v.length, v.length);
        }
        return raw;
    }

    static byte[] unformatSignature(byte[] raw, int offset, int length) throws SignatureException {
        // The first half is r and the rest is s, so an odd length such as 65 gives a 32-byte r and
        // a 33-byte s.
        int half = length / 2;
        ASN1EncodableVector v = new ASN1EncodableVector();
        // Signum 1 reads each half as unsigned, so a half whose top bit is set still gives a
        // positive INTEGER.
        v.add(new ASN1Integer(new BigInteger(1, java.util.Arrays.copyOfRange(raw, offset, offset + half))));
        v.add(new ASN1Integer(new BigInteger(1, java.util.Arrays.copyOfRange(raw, offset + half, offset + length))));
        try {
            return new DERSequence(v).getEncoded("DER");
        } catch (IOException e) {
            throw new SignatureException(e.getMessage());
        }
    }
}
