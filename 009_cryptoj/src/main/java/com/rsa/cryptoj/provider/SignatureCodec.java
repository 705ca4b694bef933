package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * The DER of a DSA or ECDSA signature, SEQUENCE { INTEGER r, INTEGER s } (for its caller
 * EcdsaEncodings, whose encodeSignature and decodeSignature FeedbackCipher calls),
 * through BouncyCastle's ASN.1.
 */
final class SignatureCodec {

    private SignatureCodec() {
    }

    /** Writes r and s at offset; returns the length written. */
    static int encode(byte[] r, byte[] s, byte[] output, int offset) throws BerException {
        ASN1EncodableVector rs = new ASN1EncodableVector();
        rs.add(new ASN1Integer(new BigInteger(1, r)));
        rs.add(new ASN1Integer(new BigInteger(1, s)));
        byte[] der;
        try {
            der = new DERSequence(rs).getEncoded("DER");
        } catch (IOException e) {
            throw new BerException(e.getMessage());
        }
        if (der.length > output.length - offset)
            throw new BadPaddingException2("Signature Buffer Too Small");
        System.arraycopy(der, 0, output, offset, der.length);
        return der.length;
    }

    /** Reads r and s from offset into r and s (length bytes each), right-aligned. */
    static void decode(byte[] input, int offset, int length, byte[] r, byte[] s) throws BerException {
        try {
            ASN1Sequence rs = (ASN1Sequence) new ASN1InputStream(
                new java.io.ByteArrayInputStream(input, offset, input.length - offset)).readObject();
            byte[][] parts = { r, s };
            for (int i = 0; i < 2; i++) {
                BigInteger value = ASN1Integer.getInstance(rs.getObjectAt(i)).getValue();
                byte[] bytes = BigIntegerCodec.toUnsignedBytes(value);
                if (rs.size() != 2 || value.signum() < 0 || bytes.length > length)
                    throw new BerException("Invalid signature BER encoding.");
                java.util.Arrays.fill(parts[i], (byte) 0);
                System.arraycopy(bytes, 0, parts[i], parts[i].length - bytes.length, bytes.length);
            }
        } catch (IOException | RuntimeException e) {
            throw new BerException("Invalid signature BER encoding.");
        }
    }
}
