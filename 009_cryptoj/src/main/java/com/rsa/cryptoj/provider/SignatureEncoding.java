package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * The DER of a DSA or ECDSA signature, SEQUENCE { INTEGER r, INTEGER s } (the tree lacks it; written
 * from its caller FeedbackCipher; EcdsaEncodings, out of the build, has the same two members as
 * encodeSignature and decodeSignature), through BouncyCastle's ASN.1.
 */
final class SignatureEncoding {

    private SignatureEncoding() {
    }

    /** Writes r (parts[0]) and s (parts[1]) at offset; returns the length written. */
    static int encode(byte[][] parts, byte[] output, int offset) throws KeyFormatException {
        ASN1EncodableVector rs = new ASN1EncodableVector();
        rs.add(new ASN1Integer(new BigInteger(1, parts[0])));
        rs.add(new ASN1Integer(new BigInteger(1, parts[1])));
        byte[] der;
        try {
            der = new DERSequence(rs).getEncoded("DER");
        } catch (IOException e) {
            throw new KeyFormatException("Invalid signature BER encoding.");
        }
        if (der.length > output.length - offset)
            throw new BadPaddingException2("Signature Buffer Too Small");
        System.arraycopy(der, 0, output, offset, der.length);
        return der.length;
    }

    /** Reads r and s from offset into parts[0] and parts[1], right-aligned in length bytes each. */
    static void decode(byte[] input, int offset, int length, byte[][] parts) throws BadPaddingException2 {
        try {
            ASN1Sequence rs = (ASN1Sequence) new ASN1InputStream(
                new java.io.ByteArrayInputStream(input, offset, input.length - offset)).readObject();
            for (int i = 0; i < 2; i++) {
                BigInteger value = ASN1Integer.getInstance(rs.getObjectAt(i)).getValue();
                byte[] bytes = BigIntegerCodec.toUnsignedBytes(value);
                if (rs.size() != 2 || value.signum() < 0 || bytes.length > length)
                    throw new BadPaddingException2("Invalid signature BER encoding.");
                parts[i] = new byte[length];
                System.arraycopy(bytes, 0, parts[i], length - bytes.length, bytes.length);
            }
        } catch (IOException | RuntimeException e) {
            if (e instanceof BadPaddingException2)
                throw (BadPaddingException2) e;
            throw new BadPaddingException2("Invalid signature BER encoding.");
        }
    }
}
