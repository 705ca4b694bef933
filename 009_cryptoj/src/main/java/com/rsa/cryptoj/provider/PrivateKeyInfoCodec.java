package com.rsa.cryptoj.provider;

/**
 * The PKCS #8 PrivateKeyInfo of a key: SEQUENCE { version 0, AlgorithmIdentifier { algorithm,
 * parameters }, privateKey OCTET STRING } (the tree lacks it; written from its caller EcKeyCodec),
 * on the ASN.1 template. The algorithm is a name of ObjectIdElement's table 4.
 */
final class PrivateKeyInfoCodec {

    private PrivateKeyInfoCodec() {
    }

    /** Decodes into the algorithm, parameters (kept whole) and private key elements. */
    static void decode(byte[] data, int offset, ObjectIdElement algorithm, DecodeBuffer parameters,
            OctetStringContainer privateKey) throws CryptoException3 {
        try {
            ASN1Codec.berDecode(data, offset, new BerElement[] { new IntegerElement(0), new IntegerValueElement(0),
                new IntegerElement(0), algorithm, parameters, new SecureRandomEngineD(), privateKey,
                new SecureRandomEngineD() });
        } catch (BerException e) {
            throw new CryptoException3("Could not decode key from BER. (" + e.getMessage() + ")");
        }
    }

    /**
     * The DER of the algorithm's private key, its parameters' DER and the private key octets; inner
     * tells whether the octets are the algorithm's own key structure or the bare value, both an
     * OCTET STRING here.
     */
    static byte[] encode(String algorithm, byte[] parameters, byte[] privateKey, boolean inner)
            throws BerException {
        return ASN1Codec.berEncode(new BerElement[] { new IntegerElement(0, true, 0),
            new IntegerValueElement(0, true, 0, 0), new IntegerElement(0, true, 0),
            new ObjectIdElement(0, true, 0, algorithm, 4),
            new DecodeBuffer(0xFF00, true, 0, parameters, 0, parameters.length), new SecureRandomEngineD(),
            new OctetStringContainer(0, true, 0, privateKey, 0, privateKey.length), new SecureRandomEngineD() });
    }
}
