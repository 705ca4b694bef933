package com.rsa.cryptoj.provider;

/**
 * The PBE parameters of PKCS #5 v1.5 and PKCS #12, SEQUENCE { salt OCTET STRING, iterationCount
 * INTEGER } (its callers are Pkcs5Codec and j.Pkcs12Codec), through the template
 * codec the PBE AlgorithmParameters use: decoding hands the salt and the count to the derivation.
 */
public final class Pkcs12Util {
    private Pkcs12Util() {
    }

    public static void decodePbeParameters(PbeEngine2 reader, SecretKeyParameters params, int blockBits, byte[] data,
            int offset, String message) throws KeyFormatException {
        OctetStringContainer salt = new OctetStringContainer(0);
        IntegerValueElement count = new IntegerValueElement(0);
        BerElement[] elements = { new IntegerElement(0), salt, count, new SecureRandomEngineD() };
        try {
            ASN1Codec.berDecode(data, offset, elements);
        } catch (BerException e) {
            throw new KeyFormatException(message);
        }
        reader.setSalt(salt.data, salt.offset, salt.length);
        reader.setParameters(new int[] { count.getValue() });
    }

    /** The salt has at least minSaltLength bytes: 8 for PKCS #5 v1.5, 1 for PKCS #12 (j.Pkcs12Codec). */
    public static byte[] encodePbeParameters(int iterationCount, byte[] salt, String message, int minSaltLength)
            throws KeyFormatException {
        if (salt == null || salt.length < minSaltLength) {
            throw new KeyFormatException(message + ", invalid salt.");
        }
        try {
            BerElement[] elements = { new IntegerElement(0, true, 0), new OctetStringContainer(0, true, 0, salt, 0, salt.length),
                new IntegerValueElement(0, true, 0, iterationCount), new SecureRandomEngineD() };
            return ASN1Codec.berEncode(elements);
        } catch (BerException e) {
            throw new KeyFormatException(message);
        }
    }
}
