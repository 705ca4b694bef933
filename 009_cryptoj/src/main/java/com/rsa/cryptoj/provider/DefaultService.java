/*
 * Holds an RSA public key as a modulus and a public exponent and converts it between the two named
 * formats. setComponents and decode fill both fields together, getComponents and its two shortcuts
 * read them, and reset empties them again. A null modulus is the one sign of an unset key, and the
 * format, equality and hash methods all test it.
 */
package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSAPublicKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * The RSA public key object, made by SecurityFactory's RSA factory DefaultFactory (used by the key
 * factory RsaKeyFactory2 and the key RsaPublicKeyImpl). Formats: "RSAPublicKey", the modulus and
 * the public exponent as unsigned big-endian bytes (its own); "RSAPublicKeyBER", the X.509
 * SubjectPublicKeyInfo (rsaEncryption, PKCS #1 RSAPublicKey), through BouncyCastle's ASN.1, as the
 * JDK writes it.
 */
public final class DefaultService extends MacCore implements PublicKeyParams {

    static final String PARTS = "RSAPublicKey";
    static final String BER = "RSAPublicKeyBER";

    private BigInteger modulus;
    private BigInteger exponent;

    public String getName() {
        return "RSA";
    }

    public long getCapabilities() {
        return 1L;
    }

    public AlgorithmBase getKeyType() {
        return KeyType.RSA;
    }

    public byte[][] getComponents(String format) throws KeyFormatException {
        // The exponent needs no check of its own, because every path that sets or clears the
        // modulus does the same to the exponent.
        if (modulus == null)
            throw new KeyFormatException("RSA public key is not set.");
        if (PARTS.equals(format))
            return new byte[][] { BigIntegerCodec.toUnsignedBytes(modulus), BigIntegerCodec.toUnsignedBytes(exponent) };
        if (BER.equals(format)) {
            try {
                // The algorithm parameters are written as an explicit ASN.1 NULL, and the DER
                // bytes form the single element of the returned array.
                return new byte[][] { new SubjectPublicKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
                    DERNull.INSTANCE), new RSAPublicKey(modulus, exponent)).getEncoded("DER") };
            } catch (IOException e) {
                throw new KeyFormatException("Could not encode the RSA public key.");
            }
        }
        throw new KeyFormatException("Unknown RSA public key format: " + format);
    }

    public String[] getFormats() {
        // An unset key lists no formats, in step with getComponents refusing every format until a
        // key is set.
        return modulus == null ? new String[0] : new String[] { PARTS, BER };
    }

    public ECParamSet getParams() {
        return null;
    }

    public byte[][] getParts() throws KeyFormatException {
        return getComponents(PARTS);
    }

    public byte[][] getEncodedParts() throws KeyFormatException {
        return getComponents(BER);
    }

    public void setComponents(String format, byte[][] parts) throws KeyFormatException {
        // The array length must suit the format: one encoding for BER, read from offset 0, or
        // modulus then exponent for PARTS. A null array, a wrong length or another format name all
        // throw.
        if (BER.equals(format) && parts != null && parts.length == 1) {
            decode(parts[0], 0);
        } else if (PARTS.equals(format) && parts != null && parts.length == 2) {
            // Sign 1 reads each array as unsigned, so a leading byte of 0x80 or more still gives a
            // positive value, and an empty array gives zero.
            modulus = new BigInteger(1, parts[0]);
            exponent = new BigInteger(1, parts[1]);
        } else {
            throw new KeyFormatException("Invalid input for RSA public key, expected { modulus, publicExponent }");
        }
    }

    public void setComponents(byte[][] parts) throws KeyFormatException {
        setComponents(PARTS, parts);
    }

    public void decode(byte[] encoding, int offset) throws KeyFormatException {
        // The fields are written only after parsing succeeds, so a failed decode keeps the
        // previous key. Parse errors from BouncyCastle become KeyFormatException.
        try {
            SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(readFrom(encoding, offset));
            // Only the rsaEncryption identifier is checked, not the algorithm parameters.
            if (!PKCSObjectIdentifiers.rsaEncryption.equals(info.getAlgorithm().getAlgorithm()))
                throw new KeyFormatException("Invalid RSA public key encoding.");
            RSAPublicKey key = RSAPublicKey.getInstance(info.parsePublicKey());
            modulus = key.getModulus();
            exponent = key.getPublicExponent();
        } catch (IOException | IllegalArgumentException | ClassCastException e) {
            throw new KeyFormatException("Invalid RSA public key encoding.");
        }
    }

    /** The DER element at offset. */
    static Object readFrom(byte[] encoding, int offset) throws IOException {
        // Only the first element is read, so any bytes after it are ignored.
        return new ASN1InputStream(new java.io.ByteArrayInputStream(encoding, offset, encoding.length - offset)).readObject();
    }

    public boolean equals(Object other) {
        // Both keys must be set, and then both components must match.
        return other instanceof DefaultService && modulus != null && modulus.equals(((DefaultService) other).modulus)
            && exponent.equals(((DefaultService) other).exponent);
    }

    public int hashCode() {
        // Only the modulus is hashed, which agrees with equals because equal keys share a modulus.
        return modulus == null ? 0 : modulus.hashCode();
    }

    public Object clone() {
        try {
            // The copy shares the immutable BigInteger values, so setting or resetting one key
            // leaves the other unchanged.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }

    public void reset() {
        // Once cleared, getFormats is empty, getComponents throws and equals returns false.
        modulus = null;
        exponent = null;
    }
}
