package com.rsa.cryptoj.jce;

/**
 * The cipher transformation of a key encryption algorithm identifier, or of a content encryption
 * one (lookup, CipherSpecs'): rsaEncryption is "RSA", id-RSAES-OAEP is OAEP with the hash its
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
            Asn1Node hashAlgorithm = AsnBuilder.decodeBytes("RSAES-OAEP-params", parameters)
                    .child("hashAlgorithm");
            if (hashAlgorithm != null) {
                hash = new AlgorithmIdentifier(hashAlgorithm).getAlgorithmName();
            }
        }
        return "RSA/ECB/OAEPWith" + hash + "AndMGF1Padding";
    }

    /** The transformation of a content encryption algorithm identifier (CipherSpecs'), else null. */
    static Mapping lookup(String oid, byte[] parameters) {
        CipherSpecs.CipherSpec spec = CipherSpecs.getSpec(oid);
        return spec == null ? null : new Mapping(spec.getParamNames().clone());
    }

    /** The parameters of a content encryption algorithm identifier as a JCA spec; null when none. */
    static java.security.spec.AlgorithmParameterSpec createParamSpec(String oid, byte[] parameters) {
        CipherSpecs.CipherSpec spec = CipherSpecs.getSpec(oid);
        return spec == null || parameters == null ? null
                : spec.parseParams(new int[] {spec.getKeySize(), spec.getBlockSize()}, parameters);
    }

    /** A transformation's parts: the algorithm, then its mode and padding. */
    static final class Mapping {

        private final String[] parts;

        Mapping(String[] parts) {
            this.parts = parts;
        }

        String[] getParts() {
            return parts.clone();
        }
    }
}
