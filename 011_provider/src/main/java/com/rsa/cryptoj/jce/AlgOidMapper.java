package com.rsa.cryptoj.jce;

/**
 * The cipher transformation of a key encryption algorithm identifier, or of a content encryption
 * one (lookup, CipherSpecs'): rsaEncryption is "RSA", id-RSAES-OAEP is OAEP with the hash its
 * parameters name (SHA-1 when absent), and oaepSpec its hash and MGF1 hash. Null for another identifier.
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
        return "RSA/ECB/OAEPWith" + hashOf(parameters, "hashAlgorithm") + "AndMGF1Padding";
    }

    /** The RSAES-OAEP-params of an id-RSAES-OAEP identifier as SunJCE takes them, else null. */
    static javax.crypto.spec.OAEPParameterSpec oaepSpec(String oid, byte[] parameters) {
        return !AsymAlgorithm.RSA_OAEP.getOid().equals(oid) ? null : new javax.crypto.spec.OAEPParameterSpec(
                hashOf(parameters, "hashAlgorithm"), "MGF1", new java.security.spec.MGF1ParameterSpec(
                hashOf(parameters, "maskGenAlgorithm")), javax.crypto.spec.PSource.PSpecified.DEFAULT);
    }

    /** The hash a field of RSAES-OAEP-params names (MGF1's in its parameters); SHA1 when absent or NULL. */
    private static String hashOf(byte[] parameters, String field) {
        Asn1Node id = parameters == null || parameters[0] == 0x05 ? null
                : AsnBuilder.decodeBytes("RSAES-OAEP-params", parameters).child(field);
        if (id != null && field.equals("maskGenAlgorithm")) {
            id = AsnBuilder.decodeBytes("AlgorithmIdentifier", new AlgorithmIdentifier(id).getParameters());
        }
        return id == null ? "SHA1" : new AlgorithmIdentifier(id).getAlgorithmName();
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
