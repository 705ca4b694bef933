package com.rsa.cryptoj.provider;

/**
 * The X.509 SubjectPublicKeyInfo of a key: SEQUENCE { AlgorithmIdentifier { algorithm, parameters },
 * subjectPublicKey BIT STRING } (its caller is EcKeyCodec), on the ASN.1
 * template. The algorithm is a name of ObjectIdElement's table 4.
 */
final class BerDecoder {

    private BerDecoder() {
    }

    /** Decodes into the algorithm, parameters (kept whole) and public key elements. */
    static void decode(byte[] data, int offset, ObjectIdElement algorithm, DecodeBuffer parameters,
            OptionalBytesElement publicKey) throws CryptoException3 {
        try {
            ASN1Codec.berDecode(data, offset, new BerElement[] { new IntegerElement(0), new IntegerElement(0),
                algorithm, parameters, new SecureRandomEngineD(), publicKey, new SecureRandomEngineD() });
        } catch (BerException e) {
            throw new CryptoException3("Could not decode key from BER. (" + e.getMessage() + ")");
        }
    }

    /** The DER of the algorithm's public key, its parameters' DER and the public key octets. */
    static byte[] encode(String algorithm, byte[] parameters, byte[] publicKey) throws CryptoException3 {
        try {
            return ASN1Codec.berEncode(new BerElement[] { new IntegerElement(0, true, 0),
                new IntegerElement(0, true, 0), new ObjectIdElement(0, true, 0, algorithm, 4),
                new DecodeBuffer(0xFF00, true, 0, parameters, 0, parameters.length), new SecureRandomEngineD(),
                new OptionalBytesElement(0, true, 0, publicKey, 0, publicKey.length), new SecureRandomEngineD() });
        } catch (BerException e) {
            throw new CryptoException3("Could not compute public key DER.", e);
        }
    }
}
