package com.rsa.cryptoj.jce;

/** Object identifiers of the algorithms and content types the tree names (the tree lacks this class; written from its callers). */
final class AsymAlgorithm {

    /** PKCS #7 / CMS signed-data content type. */
    static final AsymAlgorithm PKCS7_SIGNED_DATA = new AsymAlgorithm("1.2.840.113549.1.7.2");
    /** OCSP (RFC 6960): the basic response type, the nonce and acceptable-responses extensions. */
    static final AsymAlgorithm OCSP_BASIC = new AsymAlgorithm("1.3.6.1.5.5.7.48.1.1");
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
    static final AsymAlgorithm DES_EDE2_WRAP = new AsymAlgorithm("1.2.840.113549.1.9.16.3.6");
    static final AsymAlgorithm DES_EDE3_WRAP = new AsymAlgorithm("1.2.840.113549.1.9.16.3.6");

    private final String oid;

    private AsymAlgorithm(String oid) {
        this.oid = oid;
    }

    String getOid() {
        return oid;
    }

    /** The identifier as an OBJECT IDENTIFIER value. */
    Asn1Node toNode() {
        return new Asn1Encoded(ObjectIdentifier.INSTANCE, oid);
    }
}
