/*
 * Converts PBKDF2 parameters between DER and a Pbkdf2KeyDerivation. decode parses a byte slice
 * with BouncyCastle and pushes the salt and a parameter array into the derivation. encode reads
 * the same two things back and writes DER. The array is { iterationCount } or { iterationCount,
 * key length in bits }, while the ASN.1 keyLength is in bytes, so decode multiplies by 8 and
 * encode divides by 8.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PBKDF2Params;

/**
 * The PBKDF2 parameters of PKCS #5 v2, SEQUENCE { salt, iterationCount, keyLength OPTIONAL }
 * (its caller is Pbkdf2KeyDerivation; the ASN.1 is handed on
 * to BouncyCastle's PBKDF2Params): decoding hands the salt, the count and the key size in bits to
 * the derivation.
 */
final class Pkcs5ParameterCodec {
    private Pkcs5ParameterCodec() {
    }

    static void decode(Pbkdf2KeyDerivation derivation, SecretKeyParameters key, BlockCipherEngine mode,
            SecureRandomSource padding, byte[] encoded, int offset, int length) throws KeyFormatException {
        PBKDF2Params params;
        try {
            // ASN1Primitive.fromByteArray parses a whole array, so the offset/length slice is
            // copied out first.
            byte[] der = new byte[length];
            System.arraycopy(encoded, offset, der, 0, length);
            params = PBKDF2Params.getInstance(ASN1Primitive.fromByteArray(der));
        } catch (IOException | IllegalArgumentException e) {
            throw new KeyFormatException("Invalid PKCS #5 V2 BER encoding.");
        }
        byte[] salt = params.getSalt();
        derivation.setSalt(salt, 0, salt.length);
        int count = params.getIterationCount().intValue();
        BigInteger keyLength = params.getKeyLength();
        // Example: a keyLength of 16 bytes gives { count, 128 }; with no keyLength the array holds
        // only the count.
        derivation.setParameters(keyLength == null ? new int[] { count } : new int[] { count, keyLength.intValue() * 8 });
    }

    static byte[] encode(Pbkdf2KeyDerivation derivation, CipherEngine7 digest, SecretKeyParameters key,
            BlockCipherEngine mode, SecureRandomSource padding) throws KeyFormatException {
        int[] params = derivation.getParameters();
        byte[] salt = derivation.getSalt();
        if (salt == null) {
            throw new KeyFormatException("Cannot DER encode PKCS #5 V2 PBE, salt not set.");
        }
        try {
            // Example: { 2048, 256 } encodes keyLength 32, and a one-element array leaves
            // keyLength out of the SEQUENCE.
            PBKDF2Params der = params.length > 1 ? new PBKDF2Params(salt, params[0], params[1] / 8)
                    : new PBKDF2Params(salt, params[0]);
            return der.getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new KeyFormatException("Cannot DER encode PKCS #5 V2 PBE.");
        }
    }
}
