/*
 * A fixed set of object identifiers, each constant wrapping its dotted string; the constructor is
 * private, so no other instances can be made. Callers hand a constant's string to JDK methods
 * through toString or getOid, or turn it into an OBJECT IDENTIFIER node with toNode. The class
 * keeps Object's identity equality, so two constants holding the same string are still different
 * objects; matching by identifier means comparing the strings.
 */
package com.rsa.cryptoj.jce;

/** Object identifiers of the algorithms and content types the library names. */
final class AsymAlgorithm {

    /** PKCS #7 / CMS signed-data content type. */
    static final AsymAlgorithm PKCS7_SIGNED_DATA = new AsymAlgorithm("1.2.840.113549.1.7.2");
    /** OCSP (RFC 6960): the basic response type, the nonce and acceptable-responses extensions. */
    static final AsymAlgorithm OCSP_BASIC = new AsymAlgorithm("1.3.6.1.5.5.7.48.1.1");
    /**
     * The nonce and acceptable-responses identifiers name OCSP extensions, unlike OCSP_BASIC,
     * which names a response type.
     */
    static final AsymAlgorithm OCSP_NONCE = new AsymAlgorithm("1.3.6.1.5.5.7.48.1.2");
    static final AsymAlgorithm OCSP_ACCEPTABLE_RESPONSES = new AsymAlgorithm("1.3.6.1.5.5.7.48.1.4");
    /** Digests (RFC 3370, 5754). */
    static final AsymAlgorithm MD5 = new AsymAlgorithm("1.2.840.113549.2.5");
    static final AsymAlgorithm SHA1 = new AsymAlgorithm("1.3.14.3.2.26");
    static final AsymAlgorithm SHA224 = new AsymAlgorithm("2.16.840.1.101.3.4.2.4");
    static final AsymAlgorithm SHA256 = new AsymAlgorithm("2.16.840.1.101.3.4.2.1");
    static final AsymAlgorithm SHA384 = new AsymAlgorithm("2.16.840.1.101.3.4.2.2");
    static final AsymAlgorithm SHA512 = new AsymAlgorithm("2.16.840.1.101.3.4.2.3");
    /** Key transport (RFC 8017, RFC 4055): rsaEncryption, id-RSAES-OAEP, and OAEP's hash functions. */
    static final AsymAlgorithm RSA = new AsymAlgorithm("1.2.840.113549.1.1.1");
    static final AsymAlgorithm RSA_OAEP = new AsymAlgorithm("1.2.840.113549.1.1.7");
    /**
     * Holds the same dotted string as SHA256, and RSA_OAEP_SHA512 holds SHA512's: OAEP names its
     * hash by the digest's own identifier, so each pair encodes alike but stays two separate
     * objects.
     */
    static final AsymAlgorithm RSA_OAEP_SHA256 = new AsymAlgorithm("2.16.840.1.101.3.4.2.1");
    static final AsymAlgorithm RSA_OAEP_SHA512 = new AsymAlgorithm("2.16.840.1.101.3.4.2.3");
    /** Content encryption (RFC 3565, 5084, 3370). */
    static final AsymAlgorithm AES128_CBC = new AsymAlgorithm("2.16.840.1.101.3.4.1.2");
    static final AsymAlgorithm AES192_CBC = new AsymAlgorithm("2.16.840.1.101.3.4.1.22");
    static final AsymAlgorithm AES256_CBC = new AsymAlgorithm("2.16.840.1.101.3.4.1.42");
    static final AsymAlgorithm AES128_GCM = new AsymAlgorithm("2.16.840.1.101.3.4.1.6");
    static final AsymAlgorithm AES192_GCM = new AsymAlgorithm("2.16.840.1.101.3.4.1.26");
    static final AsymAlgorithm AES256_GCM = new AsymAlgorithm("2.16.840.1.101.3.4.1.46");
    static final AsymAlgorithm AES128_CCM = new AsymAlgorithm("2.16.840.1.101.3.4.1.7");
    static final AsymAlgorithm AES192_CCM = new AsymAlgorithm("2.16.840.1.101.3.4.1.27");
    static final AsymAlgorithm AES256_CCM = new AsymAlgorithm("2.16.840.1.101.3.4.1.47");
    static final AsymAlgorithm DES_EDE3_CBC = new AsymAlgorithm("1.2.840.113549.3.7");
    static final AsymAlgorithm DES_CBC = new AsymAlgorithm("1.3.14.3.2.7");
    static final AsymAlgorithm RC2_CBC = new AsymAlgorithm("1.2.840.113549.3.2");
    /** Key wrap (RFC 3394, RFC 3217: one identifier for two- and three-key Triple-DES). */
    static final AsymAlgorithm AES128_WRAP = new AsymAlgorithm("2.16.840.1.101.3.4.1.5");
    static final AsymAlgorithm AES192_WRAP = new AsymAlgorithm("2.16.840.1.101.3.4.1.25");
    static final AsymAlgorithm AES256_WRAP = new AsymAlgorithm("2.16.840.1.101.3.4.1.45");
    /**
     * The two- and three-key wraps share one identifier, so an encoding alone does not show which
     * of the two is meant.
     */
    static final AsymAlgorithm DES_EDE2_WRAP = new AsymAlgorithm("1.2.840.113549.1.9.16.3.6");
    static final AsymAlgorithm DES_EDE3_WRAP = new AsymAlgorithm("1.2.840.113549.1.9.16.3.6");

    /** Certificate and CRL extensions (RFC 5280, 4.2 and 5.2/5.3); the subtrees are NameConstraints'. */
    static final AsymAlgorithm SUBJECT_DIRECTORY_ATTRIBUTES = new AsymAlgorithm("2.5.29.9");
    static final AsymAlgorithm SUBJECT_KEY_IDENTIFIER = new AsymAlgorithm("2.5.29.14");
    static final AsymAlgorithm KEY_USAGE = new AsymAlgorithm("2.5.29.15");
    static final AsymAlgorithm SUBJECT_ALT_NAME = new AsymAlgorithm("2.5.29.17");
    static final AsymAlgorithm ISSUER_ALT_NAME = new AsymAlgorithm("2.5.29.18");
    static final AsymAlgorithm BASIC_CONSTRAINTS = new AsymAlgorithm("2.5.29.19");
    static final AsymAlgorithm CRL_NUMBER = new AsymAlgorithm("2.5.29.20");
    static final AsymAlgorithm REASON_CODE = new AsymAlgorithm("2.5.29.21");
    static final AsymAlgorithm INVALIDITY_DATE = new AsymAlgorithm("2.5.29.24");
    static final AsymAlgorithm DELTA_CRL_INDICATOR = new AsymAlgorithm("2.5.29.27");
    static final AsymAlgorithm ISSUING_DISTRIBUTION_POINT = new AsymAlgorithm("2.5.29.28");
    static final AsymAlgorithm CERTIFICATE_ISSUER = new AsymAlgorithm("2.5.29.29");
    static final AsymAlgorithm NAME_CONSTRAINTS = new AsymAlgorithm("2.5.29.30");
    /**
     * Both subtree constants carry the NameConstraints identifier, because the subtrees sit inside
     * that one extension and have no identifiers of their own.
     */
    static final AsymAlgorithm PERMITTED_SUBTREES = new AsymAlgorithm("2.5.29.30");
    static final AsymAlgorithm EXCLUDED_SUBTREES = new AsymAlgorithm("2.5.29.30");
    static final AsymAlgorithm CRL_DISTRIBUTION_POINTS = new AsymAlgorithm("2.5.29.31");
    static final AsymAlgorithm CERTIFICATE_POLICIES = new AsymAlgorithm("2.5.29.32");
    static final AsymAlgorithm POLICY_MAPPINGS = new AsymAlgorithm("2.5.29.33");
    static final AsymAlgorithm AUTHORITY_KEY_IDENTIFIER = new AsymAlgorithm("2.5.29.35");
    static final AsymAlgorithm POLICY_CONSTRAINTS = new AsymAlgorithm("2.5.29.36");
    static final AsymAlgorithm EXTENDED_KEY_USAGE = new AsymAlgorithm("2.5.29.37");
    static final AsymAlgorithm INHIBIT_ANY_POLICY = new AsymAlgorithm("2.5.29.54");
    static final AsymAlgorithm AUTHORITY_INFO_ACCESS = new AsymAlgorithm("1.3.6.1.5.5.7.1.1");
    static final AsymAlgorithm SUBJECT_INFO_ACCESS = new AsymAlgorithm("1.3.6.1.5.5.7.1.11");
    /** The commonName attribute type (X.520). */
    static final AsymAlgorithm COMMON_NAME = new AsymAlgorithm("2.5.4.3");

    /**
     * The dotted decimal form, stored as given and never checked or parsed here.
     */
    private final String oid;

    /**
     * Private, so the constants above are the only instances.
     */
    private AsymAlgorithm(String oid) {
        this.oid = oid;
    }

    /**
     * Returns the same string as toString.
     */
    String getOid() {
        return oid;
    }

    /** The dotted identifier, as the JDK's X509Extension methods take it. */
    @Override
    public String toString() {
        return oid;
    }

    /** The identifier as an OBJECT IDENTIFIER value. */
    Asn1Node toNode() {
        // Builds a new node on each call, tagged as OBJECT IDENTIFIER, and leaves the conversion
        // of the dotted string to Asn1Encoded.
        return new Asn1Encoded(ObjectIdentifier.INSTANCE, oid);
    }
}
