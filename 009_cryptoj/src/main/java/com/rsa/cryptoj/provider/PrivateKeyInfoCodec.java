package com.rsa.cryptoj.provider;

/**
 * The PKCS #8 PrivateKeyInfo of a key: SEQUENCE { version 0, AlgorithmIdentifier { algorithm,
 * parameters }, privateKey OCTET STRING, attributes [0] IMPLICIT SET OF Attribute OPTIONAL } (its
 * callers are EcKeyCodec and 008's DsaPrivateKeyImpl and Pkcs11Keys), on the ASN.1 template. The
 * algorithm is a name of ObjectIdElement's table 4.
 */
public final class PrivateKeyInfoCodec {

    private PrivateKeyInfoCodec() {
    }

    /** Decodes into the algorithm, parameters (kept whole) and private key elements. */
    static void decode(byte[] data, int offset, ObjectIdElement algorithm, DecodeBuffer parameters,
            OctetStringContainer privateKey) throws CryptoException3 {
        try {
            decode(data, offset, algorithm, parameters, privateKey,
                new BerSequence(0x810000, 0x3100, new DecodeBuffer(0x3000)));
        } catch (BerException e) {
            throw new CryptoException3("Could not decode key from BER. (" + e.getMessage() + ")");
        }
    }

    /** Decodes into the algorithm, parameters (kept whole), private key and attributes elements. */
    public static void decode(byte[] data, int offset, ObjectIdElement algorithm, DecodeBuffer parameters,
            OctetStringContainer privateKey, BerElement attributes) throws BerException {
        ASN1Codec.berDecode(data, offset, new BerElement[] { new IntegerElement(0), new IntegerValueElement(0),
            new IntegerElement(0), algorithm, parameters, new SecureRandomEngineD(), privateKey, attributes,
            new SecureRandomEngineD() });
    }

    /**
     * The DER of the algorithm's private key, its parameters' DER and the private key octets; inner
     * tells whether the octets are the algorithm's own key structure or the bare value, both an
     * OCTET STRING here.
     */
    static byte[] encode(String algorithm, byte[] parameters, byte[] privateKey, boolean inner)
            throws BerException {
        return encode(algorithm, parameters, privateKey, 0, privateKey.length, inner, null);
    }

    /** As below, a failure a KeyFormatException (for 008's Pkcs11Keys). */
    public static byte[] encodeKey(String algorithm, byte[] parameters, byte[] privateKey, int offset,
            int length, boolean inner, byte[] attributes) {
        try {
            return encode(algorithm, parameters, privateKey, offset, length, inner, attributes);
        } catch (BerException e) {
            throw new KeyFormatException("Could not compute " + algorithm + " private key BER: (" + e.getMessage() + ")");
        }
    }

    /**
     * As above, the private key octets at offset, length of privateKey; no parameters where null,
     * and the attributes' encoding (the [0] SET OF) where not null.
     */
    static byte[] encode(String algorithm, byte[] parameters, byte[] privateKey, int offset, int length,
            boolean inner, byte[] attributes) throws BerException {
        return ASN1Codec.berEncode(new BerElement[] { new IntegerElement(0, true, 0),
            new IntegerValueElement(0, true, 0, 0), new IntegerElement(0, true, 0),
            new ObjectIdElement(0, true, 0, algorithm, 4), parameters == null ? new DecodeBuffer(0xFF00)
            : new DecodeBuffer(0xFF00, true, 0, parameters, 0, parameters.length), new SecureRandomEngineD(),
            new OctetStringContainer(0, true, 0, privateKey, offset, length), attributes == null
            ? new DecodeBuffer(0xFF00) : new DecodeBuffer(0xFF00, true, 0, attributes, 0, attributes.length),
            new SecureRandomEngineD() });
    }
}
