package com.rsa.cryptoj.jce;

import com.rsa.crypto.InvalidAlgorithmParameterException;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * DER of domain parameters given as their integers, with BouncyCastle's ASN.1. "DH" is PKCS #3's
 * DHParameter: SEQUENCE { prime INTEGER,
 * base INTEGER, privateValueLength INTEGER OPTIONAL }, "X942DH" X9.42's DomainParameters (p, g, q);
 * an absent last value is null.
 */
final class ParamCodec {

    private ParamCodec() {
    }

    static byte[] encode(String type, byte[][] values) {
        if (!type.endsWith("DH")) {
            throw new IllegalArgumentException("Cannot encode " + type + " parameters");
        }
        ASN1EncodableVector v = new ASN1EncodableVector();
        for (byte[] value : values) {
            if (value != null) {
                v.add(new ASN1Integer(new BigInteger(1, value)));
            }
        }
        try {
            return new DERSequence(v).getEncoded("DER");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The DH integers of a BER encoding at offset; the private value length as four bytes. */
    static byte[][] decode(byte[] encoded, int offset, boolean dh) {
        try {
            ASN1Sequence seq = ASN1Sequence.getInstance(java.util.Arrays.copyOfRange(encoded, offset, encoded.length));
            if (seq.size() < 2 || seq.size() > 3) {
                throw new InvalidAlgorithmParameterException("Invalid DH parameters.");
            }
            byte[][] out = new byte[3][];
            for (int i = 0; i < seq.size(); i++) {
                BigInteger value = ASN1Integer.getInstance(seq.getObjectAt(i)).getValue();
                out[i] = i == 2 ? ByteReader.toBytes(value.intValue()) : ByteReader.toBytes(value);
            }
            return out;
        } catch (IllegalArgumentException e) {
            throw new InvalidAlgorithmParameterException("Invalid DH parameters.");
        }
    }

    /** Domain parameters ("EC", "DH", "X942DH") of the BER encoding at offset, as the module's (010's ParameterCodec). */
    static com.rsa.crypto.DomainParams decodeParams(String type, byte[] encoded, int offset,
            com.rsa.crypto.CryptoModule module) {
        return com.rsa.cryptoj.keyfactory.ParameterCodec.decodeBer(type,
                java.util.Arrays.copyOfRange(encoded, offset, encoded.length), module.getKeyBuilder());
    }

    /** As decodeParams(type, encoded, offset, module); the flag is decode's, which reads nothing more. */
    static com.rsa.crypto.DomainParams decodeParams(String type, byte[] encoded, int offset,
            com.rsa.crypto.CryptoModule module, boolean dh) {
        return decodeParams(type, encoded, offset, module);
    }

    /** The X9.62 DER of EC parameters given as 010's nine "ECParameters" components. */
    static byte[] encodeEc(byte[][] components) {
        return ParamsEncoder.encode("EC", (com.rsa.crypto.ECParams) com.rsa.cryptoj.keyfactory.ParameterCodec.decode(
                "EC", components, ModuleLoader.getJavaModule().getKeyBuilder()));
    }
}
