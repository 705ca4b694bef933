package com.rsa.cryptoj.provider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Null;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;

/**
 * DER encoding of algorithm identifiers (for BlockDigestBase.encodeDer and MD5Digest), and the
 * decoding of a DSA or ECDSA signature's (EcdsaEncodings).
 */
final class DerEncoder {

    /** The form callers pass for an AlgorithmIdentifier. */
    private static final int ALGORITHM_IDENTIFIER = 11;

    private DerEncoder() {
    }

    /**
     * Encodes SEQUENCE { OBJECT IDENTIFIER, parameters } for the algorithm. Without parameters
     * (params null) the parameters are the DER NULL.
     *
     * @param algorithm the algorithm, which must carry an object identifier
     * @param form the ASN.1 form; only the AlgorithmIdentifier form (11) is implemented
     * @param params DER encoding of the parameters, or null
     * @throws BerException if the algorithm has no object identifier or the form is unknown
     */
    static byte[] encode(AlgorithmBase algorithm, int form, byte[] params, int offset, int length)
            throws BerException {
        if (form != ALGORITHM_IDENTIFIER) {
            throw new BerException("Unknown ASN.1 form " + form);
        }
        byte[] oid = algorithm instanceof CurveId ? ((CurveId) algorithm).getOid() : null;
        if (oid == null) {
            throw new BerException("No object identifier for " + algorithm);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeTagged(body, 0x06, oid, 0, oid.length);
        if (params == null) {
            body.write(0x05);
            body.write(0x00);
        } else {
            body.write(params, offset, length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] content = body.toByteArray();
        writeTagged(out, 0x30, content, 0, content.length);
        return out.toByteArray();
    }

    /** The same, for the digest with the given name (MD5Digest asks by name). */
    static byte[] encodeAlgorithmId(String name, int form, byte[] params, int offset, int length)
            throws BerException {
        return encode(CurveId.byName(name), form, params, offset, length);
    }

    /**
     * Reads the signature AlgorithmIdentifier at offset (form 1): its name in the library's form,
     * "SHA1/ECDSA/NoPad", and into params its parameters' DER (present, data, offset 0, length), if
     * it has any (a NULL is none).
     *
     * @throws BerException if the encoding is not one of a DSA or ECDSA signature over SHA-1 or SHA-2
     */
    static String decode(byte[] blob, int offset, int form, DecodeBuffer params) throws BerException {
        AlgorithmIdentifier identifier;
        try {
            identifier = AlgorithmIdentifier.getInstance(
                new ASN1InputStream(new ByteArrayInputStream(blob, offset, blob.length - offset)).readObject());
            ASN1Encodable parameters = identifier.getParameters();
            params.present = parameters != null && !(parameters instanceof ASN1Null);
            if (params.present) {
                params.data = parameters.toASN1Primitive().getEncoded("DER");
                params.offset = 0;
                params.length = params.data.length;
            }
        } catch (Exception e) {
            throw new BerException("Invalid algorithm identifier: " + e.getMessage());
        }
        ASN1ObjectIdentifier oid = identifier.getAlgorithm();
        String[] digests = { "SHA1", "SHA224", "SHA256", "SHA384", "SHA512" };
        String[] algorithms = { "ECDSA", "DSA" };
        DefaultSignatureAlgorithmIdentifierFinder finder = new DefaultSignatureAlgorithmIdentifierFinder();
        for (int a = 0; a < algorithms.length; a++) {
            for (int d = 0; d < digests.length; d++) {
                if (oid.equals(finder.find(digests[d] + "WITH" + algorithms[a]).getAlgorithm()))
                    return digests[d] + "/" + algorithms[a] + "/NoPad";
            }
        }
        throw new BerException("Unknown algorithm identifier " + oid);
    }

    private static void writeTagged(ByteArrayOutputStream out, int tag, byte[] content, int offset, int length) {
        out.write(tag);
        if (length < 0x80) {
            out.write(length);
        } else {
            int octets = length < 0x100 ? 1 : length < 0x10000 ? 2 : length < 0x1000000 ? 3 : 4;
            out.write(0x80 | octets);
            for (int i = octets - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.write(content, offset, length);
    }
}
