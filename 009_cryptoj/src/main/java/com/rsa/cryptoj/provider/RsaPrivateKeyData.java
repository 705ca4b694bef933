/*
 * Holds an RSA private key as eight big integers and converts it between three formats: two
 * unsigned-byte parts, eight CRT parts and a DER PKCS #8 encoding. setComponents and decode fill
 * the values array, getComponents and its shortcuts getParts and getEncodedParts read it back, and
 * reset empties it. A key without CRT values keeps null in slots 1 and 3 to 7, and whether slot 3
 * is set decides which formats are offered.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * The RSA private key object, made by KeyFactoryLoader's RSA factory DigestEngineFactory (its
 * callers are RsaKeyFactory2, RsaPrivateCrtKeyImpl and TokenStore). Formats: "RSAPrivateKey", the
 * modulus and the private exponent; "RSAPrivateKeyCRT", the modulus, the public and private
 * exponents, the primes p and q, the exponents d mod (p-1) and d mod (q-1) and the coefficient
 * (unsigned big-endian bytes; a key given without them has only "RSAPrivateKey"); "RSAPrivateKeyBER",
 * the PKCS #8 PrivateKeyInfo (rsaEncryption, PKCS #1 RSAPrivateKey, absent values 0), through
 * BouncyCastle's ASN.1, as the JDK writes it.
 */
public final class RsaPrivateKeyData extends MacCore implements CipherMarker {

    static final String PARTS = "RSAPrivateKey";
    static final String CRT = "RSAPrivateKeyCRT";
    static final String BER = "RSAPrivateKeyBER";

    /** n, e, d, p, q, dp, dq, qinv; e and the CRT values null for a key without them. */
    private BigInteger[] values;

    public String getName() {
        return "RSA";
    }

    public long getCapabilities() {
        return 1L;
    }

    public AlgorithmBase getKeyType() {
        return KeyType2.RSA;
    }

    /**
     * The prime p marks a CRT key, because the two-part form and a decoded key whose p is 0 both
     * leave it null; callers must first make sure values is not null.
     */
    private boolean isCrt() {
        return values[3] != null;
    }

    public byte[][] getComponents(String format) throws KeyFormatException {
        if (values == null)
            throw new KeyFormatException("RSA private key is not set.");
        if (PARTS.equals(format))
            return new byte[][] { bytes(values[0]), bytes(values[2]) };
        // A key without CRT values that is asked for the CRT format falls through to the
        // unknown-format error below.
        if (CRT.equals(format) && isCrt()) {
            byte[][] parts = new byte[8][];
            for (int i = 0; i < 8; i++)
                parts[i] = bytes(values[i]);
            return parts;
        }
        if (BER.equals(format)) {
            BigInteger[] v = new BigInteger[8];
            // Missing values are written as 0; decode turns a zero p back into the two-part form,
            // so a round trip keeps that form.
            for (int i = 0; i < 8; i++)
                v[i] = values[i] == null ? BigInteger.ZERO : values[i];
            try {
                // The algorithm identifier carries NULL parameters, and the RSAPrivateKey sequence
                // takes the eight values in PKCS #1 order.
                return new byte[][] { new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
                    DERNull.INSTANCE), new RSAPrivateKey(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7])).getEncoded("DER") };
            } catch (IOException e) {
                throw new KeyFormatException("Could not encode the RSA private key.");
            }
        }
        throw new KeyFormatException("Unknown RSA private key format: " + format);
    }

    private static byte[] bytes(BigInteger value) {
        return BigIntegerCodec.toUnsignedBytes(value);
    }

    public String[] getFormats() {
        if (values == null)
            return new String[0];
        // The CRT format is listed only when the CRT values exist, matching what getComponents
        // accepts.
        return isCrt() ? new String[] { PARTS, CRT, BER } : new String[] { PARTS, BER };
    }

    public ECParamSet getParams() {
        return null;
    }

    public byte[][] getParts() throws KeyFormatException {
        // Prefers the eight CRT parts; an unset key takes PARTS, so getComponents throws its
        // not-set error.
        return getComponents(values != null && isCrt() ? CRT : PARTS);
    }

    public byte[][] getEncodedParts() throws KeyFormatException {
        return getComponents(BER);
    }

    public void setComponents(String format, byte[][] parts) throws KeyFormatException {
        BigInteger[] read = new BigInteger[8];
        // BER input replaces the values through decode, which throws on a malformed or non-RSA
        // encoding.
        if (BER.equals(format) && parts != null && parts.length == 1) {
            decode(parts[0], 0);
            return;
        } else if (PARTS.equals(format) && parts != null && parts.length == 2) {
            // Bytes are read as unsigned, so a leading 0x80 byte still gives a positive number; e
            // stays null in this form.
            read[0] = new BigInteger(1, parts[0]);
            read[2] = new BigInteger(1, parts[1]);
        } else if (CRT.equals(format) && parts != null && parts.length == 8) {
            for (int i = 0; i < 8; i++)
                read[i] = new BigInteger(1, parts[i]);
        } else {
            throw new KeyFormatException("Invalid input for RSA private key " + format + ".");
        }
        // values is assigned only after every part has been parsed, so an input that throws leaves
        // the previous key in place.
        values = read;
    }

    public void setComponents(byte[][] parts) throws KeyFormatException {
        // Eight parts are taken as CRT and any other count, including null, as the two-part form,
        // which then rejects any count but two.
        setComponents(parts != null && parts.length == 8 ? CRT : PARTS, parts);
    }

    public void decode(byte[] encoding, int offset) throws KeyFormatException {
        try {
            PrivateKeyInfo info = PrivateKeyInfo.getInstance(DefaultService.readFrom(encoding, offset));
            if (!PKCSObjectIdentifiers.rsaEncryption.equals(info.getPrivateKeyAlgorithm().getAlgorithm()))
                throw new KeyFormatException("Invalid RSA private key encoding.");
            RSAPrivateKey key = RSAPrivateKey.getInstance(info.parsePrivateKey());
            BigInteger[] read = { key.getModulus(), key.getPublicExponent(), key.getPrivateExponent(), key.getPrime1(),
                key.getPrime2(), key.getExponent1(), key.getExponent2(), key.getCoefficient() };
            // A zero p, as getComponents writes for a key without CRT values, keeps only n and d,
            // the same shape the two-part form produces.
            if (read[3].signum() == 0)
                read = new BigInteger[] { read[0], null, read[2], null, null, null, null, null };
            values = read;
        } catch (IOException | IllegalArgumentException | ClassCastException e) {
            throw new KeyFormatException("Invalid RSA private key encoding.");
        }
    }

    public boolean equals(Object other) {
        // Compares the arrays element by element, so two unset keys are equal and a CRT key
        // differs from its two-part form.
        return other instanceof RsaPrivateKeyData && Arrays.equals(((RsaPrivateKeyData) other).values, values);
    }

    public int hashCode() {
        return Arrays.hashCode(values);
    }

    public Object clone() {
        try {
            RsaPrivateKeyData copy = (RsaPrivateKeyData) super.clone();
            copy.values = values == null ? null : (BigInteger[]) values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }

    public void reset() {
        // After reset getFormats returns an empty array and every component read throws until the
        // key is set again.
        values = null;
    }
}
