package com.rsa.asn1;

import com.rsa.cryptoj.provider.ASN1Codec;
import com.rsa.cryptoj.provider.BerElement;
import com.rsa.cryptoj.provider.BerException;
import com.rsa.cryptoj.provider.DecodeBuffer;
import com.rsa.cryptoj.provider.IntegerElement;
import com.rsa.cryptoj.provider.ObjectIdElement;
import com.rsa.cryptoj.provider.SecureRandomEngineD;

/**
 * An AlgorithmIdentifier (RFC 5280: SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY
 * OPTIONAL }) read and written by the library's name of its algorithm, through the table its
 * callers (011's AlgorithmId, KeyAgreeAlgParams and PbeAlgParams) number, over 009's template
 * codec: 6, the key agreements (PKCS #3 DH, X9.42 DH as
 * "X942DH", SEC 1's ECDH); 11, the digests, written with NULL parameters as PKCS #1's DigestInfo
 * has them; 15, the password-based encryptions of PKCS #5 v1.5 and PKCS #12 (their JCA names
 * without "PBEWith": "SHA1AndDES", "SHA1AndRC2_40"), written without parameters.
 */
public final class AlgorithmID {

    private static final String[][] KEY_AGREEMENT = {
        {"DH", "1.2.840.113549.1.3.1"}, {"X942DH", "1.2.840.10046.2.1"}, {"ECDH", "1.3.132.1.12"}};
    private static final String[][] DIGESTS = {
        {"MD2", "1.2.840.113549.2.2"}, {"MD5", "1.2.840.113549.2.5"}, {"SHA1", "1.3.14.3.2.26"},
        {"SHA224", "2.16.840.1.101.3.4.2.4"}, {"SHA256", "2.16.840.1.101.3.4.2.1"},
        {"SHA384", "2.16.840.1.101.3.4.2.2"}, {"SHA512", "2.16.840.1.101.3.4.2.3"}};
    private static final String[][] PBE = {
        {"MD2AndDES", "1.2.840.113549.1.5.1"}, {"MD5AndDES", "1.2.840.113549.1.5.3"},
        {"MD2AndRC2", "1.2.840.113549.1.5.4"}, {"MD5AndRC2", "1.2.840.113549.1.5.6"},
        {"SHA1AndDES", "1.2.840.113549.1.5.10"}, {"SHA1AndRC2", "1.2.840.113549.1.5.11"},
        {"SHA1AndRC4_128", "1.2.840.113549.1.12.1.1"}, {"SHA1AndRC4_40", "1.2.840.113549.1.12.1.2"},
        {"SHA1AndDESede", "1.2.840.113549.1.12.1.3"}, {"SHA1AndRC2_128", "1.2.840.113549.1.12.1.5"},
        {"SHA1AndRC2_40", "1.2.840.113549.1.12.1.6"}};
    private static final byte[] NULL = {5, 0};

    private AlgorithmID() {
    }

    private static String[][] table(int table) throws BerException {
        switch (table) {
            case 6: return KEY_AGREEMENT;
            case 11: return DIGESTS;
            case 15: return PBE;
            default: throw new BerException("Unknown algorithm table " + table + ".");
        }
    }

    /**
     * The DER of the identifier of the named algorithm; the parameters (string, offset, length:
     * null, 0, 0 from every caller) are not written but for the NULL of table 11.
     */
    public static byte[] derEncodeAlgID(String name, int table, String parameters, int offset, int length)
            throws BerException {
        String oid = null;
        for (String[] row : table(table)) {
            if (row[0].equalsIgnoreCase(name)) {
                oid = row[1];
            }
        }
        if (oid == null) {
            throw new BerException("No object identifier for " + name + ".");
        }
        return ASN1Codec.berEncode(new BerElement[] {new IntegerElement(0, true, 0),
            new ObjectIdElement(0, true, 0, oid, 0),
            new DecodeBuffer(0xFF00, table == 11, 0, NULL, 0, NULL.length), new SecureRandomEngineD()});
    }

    /** The name of the algorithm of the identifier at offset; an identifier not in the table fails. */
    public static String berDecodeAlgID(byte[] data, int offset, int table, String parameters) throws BerException {
        ObjectIdElement oid = new ObjectIdElement(0, 0);
        ASN1Codec.berDecode(data, offset, new BerElement[] {new IntegerElement(0), oid, new DecodeBuffer(0x1FF00),
            new SecureRandomEngineD()});
        for (String[] row : table(table)) {
            if (row[1].equals(oid.value)) {
                return row[0];
            }
        }
        throw new BerException("Unknown algorithm identifier " + oid.value + ".");
    }

    /** The offset just past the identifier at offset. */
    public static int findNextOffset(byte[] data, int offset, int table) throws BerException {
        return offset + ASN1Codec.berDecode(data, offset, new BerElement[] {new DecodeBuffer(0x3000)});
    }
}
