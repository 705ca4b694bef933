package com.rsa.cryptoj.jce;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the digest and signature algorithms CMS messages name by object identifier (the tree
 * lacks this class; written from its callers): a digest's name is the library's ("SHA256"), a
 * signature's the JCA's ("SHA256withRSA", "RSA" for rsaEncryption, "RSAPSS"), each with the key
 * algorithm that verifies it.
 */
final class HashAlgorithmRegistry {

    private static final Map<String, String[]> BY_OID = new HashMap<String, String[]>();

    static {
        String[][] rows = {
            {"1.2.840.113549.2.2", "MD2", null}, {"1.2.840.113549.2.5", "MD5", null},
            {"1.3.14.3.2.26", "SHA1", null}, {"2.16.840.1.101.3.4.2.4", "SHA224", null},
            {"2.16.840.1.101.3.4.2.1", "SHA256", null}, {"2.16.840.1.101.3.4.2.2", "SHA384", null},
            {"2.16.840.1.101.3.4.2.3", "SHA512", null},
            {"1.2.840.113549.1.1.1", "RSA", "RSA"}, {"1.2.840.113549.1.1.2", "MD2withRSA", "RSA"},
            {"1.2.840.113549.1.1.4", "MD5withRSA", "RSA"}, {"1.2.840.113549.1.1.5", "SHA1withRSA", "RSA"},
            {"1.2.840.113549.1.1.14", "SHA224withRSA", "RSA"}, {"1.2.840.113549.1.1.11", "SHA256withRSA", "RSA"},
            {"1.2.840.113549.1.1.12", "SHA384withRSA", "RSA"}, {"1.2.840.113549.1.1.13", "SHA512withRSA", "RSA"},
            {"1.2.840.113549.1.1.10", "RSAPSS", "RSA"},
            {"1.2.840.10045.2.1", "ECDSA", "ECDSA"}, {"1.2.840.10045.4.1", "SHA1withECDSA", "ECDSA"},
            {"1.2.840.10045.4.3.1", "SHA224withECDSA", "ECDSA"}, {"1.2.840.10045.4.3.2", "SHA256withECDSA", "ECDSA"},
            {"1.2.840.10045.4.3.3", "SHA384withECDSA", "ECDSA"}, {"1.2.840.10045.4.3.4", "SHA512withECDSA", "ECDSA"},
        };
        for (String[] row : rows) {
            BY_OID.put(row[0], new String[] {row[1], row[2]});
        }
    }

    private HashAlgorithmRegistry() {
    }

    /** The algorithm's name, else its object identifier (the parameters name nothing more here). */
    static String lookupName(String oid, byte[] parameters) {
        String[] row = BY_OID.get(oid);
        return row == null ? oid : row[0];
    }

    /** The digest of the library's name ("SHA256"), else null. */
    static AsymAlgorithm lookup(String name) {
        AsymAlgorithm[] digests = {AsymAlgorithm.MD5, AsymAlgorithm.SHA1, AsymAlgorithm.SHA224, AsymAlgorithm.SHA256,
            AsymAlgorithm.SHA384, AsymAlgorithm.SHA512};
        for (AsymAlgorithm digest : digests) {
            if (lookupName(digest.getOid(), null).equalsIgnoreCase(name)) {
                return digest;
            }
        }
        return null;
    }

    /** The key algorithm of a signature algorithm, else null. */
    static String keyAlgorithm(String oid) {
        String[] row = BY_OID.get(oid);
        return row == null ? null : row[1];
    }
}
