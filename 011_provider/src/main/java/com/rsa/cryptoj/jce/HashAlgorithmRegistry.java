package com.rsa.cryptoj.jce;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the digest and signature algorithms CMS messages name by object identifier: a digest's
 * name is the library's ("SHA256"), a
 * signature's the JCA's ("SHA256withRSA", "RSA" for rsaEncryption, "RSAPSS"), each with the key
 * algorithm that verifies it; and the ASN.1 types of the certificate and CRL extensions' values (NAMES,
 * for CertUtil).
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

    /**
     * The type (asn1-types.txt) of the value of each certificate and CRL extension (RFC 5280); the
     * name constraints' subtrees are read as the NameConstraints around them.
     */
    static final Map<AsymAlgorithm, String> NAMES = new HashMap<AsymAlgorithm, String>();

    static {
        Object[][] rows = {
            {AsymAlgorithm.SUBJECT_KEY_IDENTIFIER, "SubjectKeyIdentifier"},
            {AsymAlgorithm.AUTHORITY_KEY_IDENTIFIER, "AuthorityKeyIdentifier"},
            {AsymAlgorithm.KEY_USAGE, "KeyUsage"}, {AsymAlgorithm.BASIC_CONSTRAINTS, "BasicConstraints"},
            {AsymAlgorithm.SUBJECT_ALT_NAME, "GeneralNames"}, {AsymAlgorithm.ISSUER_ALT_NAME, "GeneralNames"},
            {AsymAlgorithm.CERTIFICATE_ISSUER, "GeneralNames"},
            {AsymAlgorithm.CERTIFICATE_POLICIES, "CertificatePolicies"}, {AsymAlgorithm.POLICY_MAPPINGS, "PolicyMappings"},
            {AsymAlgorithm.SUBJECT_DIRECTORY_ATTRIBUTES, "SubjectDirectoryAttributes"},
            {AsymAlgorithm.NAME_CONSTRAINTS, "NameConstraints"}, {AsymAlgorithm.PERMITTED_SUBTREES, "NameConstraints"},
            {AsymAlgorithm.EXCLUDED_SUBTREES, "NameConstraints"}, {AsymAlgorithm.POLICY_CONSTRAINTS, "PolicyConstraints"},
            {AsymAlgorithm.EXTENDED_KEY_USAGE, "ExtKeyUsageSyntax"},
            {AsymAlgorithm.CRL_DISTRIBUTION_POINTS, "CRLDistributionPoints"},
            {AsymAlgorithm.INHIBIT_ANY_POLICY, "SkipCerts"},
            {AsymAlgorithm.AUTHORITY_INFO_ACCESS, "AuthorityInfoAccessSyntax"},
            {AsymAlgorithm.SUBJECT_INFO_ACCESS, "AuthorityInfoAccessSyntax"},
            {AsymAlgorithm.CRL_NUMBER, "CRLNumber"}, {AsymAlgorithm.DELTA_CRL_INDICATOR, "CRLNumber"},
            {AsymAlgorithm.ISSUING_DISTRIBUTION_POINT, "IssuingDistributionPoint"},
            {AsymAlgorithm.REASON_CODE, "CRLReason"}, {AsymAlgorithm.INVALIDITY_DATE, "InvalidityDate"},
        };
        for (Object[] row : rows) {
            NAMES.put((AsymAlgorithm) row[0], (String) row[1]);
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
