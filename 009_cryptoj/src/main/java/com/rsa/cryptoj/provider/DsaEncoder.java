package com.rsa.cryptoj.provider;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * The DER of the DSA signature's algorithm identifier and the DSA parameters in it (its caller is
 * DsaSignatureSpi; EcdsaEncodings does the same for ECDSA): the name is the digest's, "/DSA/" and
 * the padding's unless the caller gives one ("SHA1/DSA/NoPad" is dsa-with-sha1 of X9.57,
 * "NoDigest/DSA/NoPad" id-dsa); the parameters are Dss-Parms (RFC 3279).
 */
final class DsaEncoder {

    private static final String[] NAMES = { "SHA1/DSA/", "SHA224/DSA/", "SHA256/DSA/", "NoDigest/DSA/" };
    private static final ASN1ObjectIdentifier[] OIDS = { X9ObjectIdentifiers.id_dsa_with_sha1,
        NISTObjectIdentifiers.dsa_with_sha224, NISTObjectIdentifiers.dsa_with_sha256, X9ObjectIdentifiers.id_dsa };

    private DsaEncoder() {
    }

    /**
     * The AlgorithmIdentifier of the signature; with withParams and parameters set, it carries
     * them as Dss-Parms.
     */
    static byte[] encodeSignature(CipherEngine7 digest, BlockTransform3 padding, String name, boolean withParams,
            CipherParamSet params) throws KeyFormatException {
        if (name == null)
            name = digest.getName() + "/DSA/" + padding.getName();
        for (int i = 0; i < NAMES.length; i++) {
            if (!name.startsWith(NAMES[i]))
                continue;
            try {
                ASN1Encodable dssParms = withParams && params != null
                    ? ASN1Primitive.fromByteArray(params.getParts("DSAParametersBER")[0]) : null;
                // Without parameters the field is left out (RFC 3279), not a NULL.
                return (dssParms == null ? new AlgorithmIdentifier(OIDS[i])
                    : new AlgorithmIdentifier(OIDS[i], dssParms)).getEncoded("DER");
            } catch (IOException e) {
                throw new KeyFormatException("DER for " + name + " unknown(" + e.getMessage() + ")");
            }
        }
        throw new KeyFormatException("DER for " + name + " unknown");
    }

    /** Reads a DSA AlgorithmIdentifier at offset and hands the Dss-Parms it carries to the SPI. */
    static void decodeParameters(DsaSignatureSpi spi, byte[] encoded, int offset)
            throws KeyFormatException, SecurityParamException {
        AlgorithmIdentifier id;
        try {
            byte[] der = new byte[encoded.length - offset];
            System.arraycopy(encoded, offset, der, 0, der.length);
            id = AlgorithmIdentifier.getInstance(ASN1Primitive.fromByteArray(der));
        } catch (IOException | RuntimeException e) {
            throw new KeyFormatException("Invalid DSA parameter BER encoding.(" + e.getMessage() + ")");
        }
        if (!java.util.Arrays.asList(OIDS).contains(id.getAlgorithm()))
            throw new KeyFormatException("Invalid DSA parameter BER encoding.");
        ASN1Encodable dssParms = id.getParameters();
        if (dssParms == null || dssParms instanceof DERNull)
            return;
        ECParamSet params = ImplementationSelector2.forSpec(KeyAlgorithm.DSA).createInstance(spi.provider);
        try {
            params.setEncoded("DSAParametersBER", new byte[][] { dssParms.toASN1Primitive().getEncoded("DER") });
        } catch (IOException e) {
            throw new KeyFormatException("Invalid DSA parameter BER encoding.(" + e.getMessage() + ")");
        }
        spi.setParams(params);
    }
}
