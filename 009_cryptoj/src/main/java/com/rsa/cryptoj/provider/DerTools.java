package com.rsa.cryptoj.provider;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;

/**
 * The DER AlgorithmIdentifier of a signature named in the library's form DIGEST/ALGORITHM/PADDING
 * (its caller EcdsaEncodings passes form 1, the parameters and their format name, and whether an
 * identifier is wanted), through BouncyCastle's names ("SHA1/ECDSA/NoPad" is SHA1WITHECDSA,
 * ecdsa-with-SHA1), as KeyCodec does for RSA. The ECDSA and DSA signature identifiers take no
 * parameters (RFC 5758, RFC 3279), so the parameters, their format and the flag change nothing.
 */
final class DerTools {

    private DerTools() {
    }

    static byte[] encode(String name, int form, ECParamSet params, String format, boolean id) throws BerException {
        String[] parts = NameUtil.parse(name, form);
        if (parts.length < 2)
            throw new BerException("No algorithm identifier for " + name);
        try {
            AlgorithmIdentifier identifier = new DefaultSignatureAlgorithmIdentifierFinder().find(parts[0] + "WITH" + parts[1]);
            return new AlgorithmIdentifier(identifier.getAlgorithm()).getEncoded("DER");
        } catch (Exception e) {
            throw new BerException("No algorithm identifier for " + name);
        }
    }
}
