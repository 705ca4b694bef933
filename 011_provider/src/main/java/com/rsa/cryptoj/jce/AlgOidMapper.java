package com.rsa.cryptoj.jce;

/**
 * The cipher transformation of a key encryption algorithm identifier (the tree lacks this class;
 * written from its callers): rsaEncryption is "RSA", id-RSAES-OAEP is OAEP with the hash its
 * parameters name (SHA-1 when absent). Null for another identifier.
 */
final class AlgOidMapper {

    private AlgOidMapper() {
    }

    static String toAlgName(String oid, byte[] parameters) {
        if (AsymAlgorithm.RSA.getOid().equals(oid)) {
            return "RSA";
        }
        if (!AsymAlgorithm.RSA_OAEP.getOid().equals(oid)) {
            return null;
        }
        String hash = "SHA1";
        if (parameters != null) {
            Asn1Node hashAlgorithm = AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup("RSAES-OAEP-params"), parameters)
                    .child("hashAlgorithm");
            if (hashAlgorithm != null) {
                hash = new AlgorithmIdentifier(hashAlgorithm).getAlgorithmName();
            }
        }
        return "RSA/ECB/OAEPWith" + hash + "AndMGF1Padding";
    }
}
