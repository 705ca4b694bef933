package com.rsa.cryptoj.provider;

/**
 * Codes for ECDSA signatures.
 */
final class EcdsaEncodings
{
    /**
     * Decode the parameter info from a data blob.
     *
     * @param cipher the cipher receiving the parameters
     * @param blob the incoming data
     * @param offset the offset into the blob
     * @throws KeyFormatException there is a problem with the parameters
     */
    static void applyParams(AbstractPbeCipher cipher, byte[] blob, int offset)
        throws KeyFormatException
    {
        // When the blob holds no parameters the cipher is left unchanged.
        DecodeBuffer decode = decodeParams(blob, offset);
        if (!decode.present) {
            return;
        }
        // Parameters are created from the EC implementation only when the cipher has none, then
        // reused.
        if (cipher.params == null) {
            ECParamSet params = ImplementationSelector2.forSpec(KeyAlgorithm.EC).
                createInstance(cipher.provider);
            cipher.params = params;
        }
        // The curve is set from the parameters' DER as decoded.
        cipher.params.setEncoded("ECParametersBER", new byte[][] { decode.data });
    }

    /**
     * Decode an ECDSA curve.
     *
     * @param blob the incoming bytes
     * @param offset the offset into the byte array
     * @return the curve information
     * @throws KeyFormatException if there is a problem with the data
     */
    private static DecodeBuffer decodeParams(byte[] blob, int offset)
        throws KeyFormatException
    {
        String name;
        DecodeBuffer decode;
        // Any BER error is rethrown as KeyFormatException carrying the original message.
        try {
            decode = new DecodeBuffer(130816);
            name = DerEncoder.decode(blob, offset, 1, decode);
        } catch (BerException e) {
            throw new KeyFormatException("Invalid ECDSA parameter BER encoding.(" + e.getMessage() +  ")");
        }
        // Decoding can succeed and still be rejected: the decoded name must contain "/ECDSA/".
        if (name.indexOf("/ECDSA/") == -1) {
            throw new KeyFormatException("Invalid ECDSA parameter BER encoding.");
        }
        return decode;
    }

    /**
     * Encode the ECDSA signature parameters.
     *
     * @param digest the digest to use
     * @param padding the padding scheme being used
     * @param alias the parameter alias, if any.
     * @param id is ID or data?
     * @param params the parameter set
     * @return the encoded parameters
     * @throws KeyFormatException if there is a problem with the parameters
     */
    static byte[] encodeParams(CipherEngine7 digest, BlockTransform3 padding, String alias, boolean id, ECDomainParameters params)
        throws KeyFormatException
    {
        // The name is resolved first, so a bad alias fails before any DER encoding.
        String name = resolveName(alias, digest, padding);

        try {
            return DerTools.encode(name, 1,  params,
                "ECParameters", id);
        } catch (BerException e) {
            throw new KeyFormatException("DER for " + name + " unknown(" + e.getMessage());
        }
    }

    /**
     * Find a name.
     *
     * @param name the alias
     * @param digest the digest to use
     * @param padding the padding scheme to use
     * @return the resolved name
     * @throws KeyFormatException if there is a problem with the name or scheme
     */
    private static String resolveName(String name, CipherEngine7 digest, BlockTransform3 padding)
        throws KeyFormatException
    {
        // With no alias the name is built from its parts, e.g. "SHA1/ECDSA/NoPad"; digest and
        // padding must then be non-null.
        if (name == null) {
            return digest.getName() + "/ECDSA/" + padding.getName();
        }
        // An alias must parse to at least one part and begin with the digest name plus "/", e.g.
        // "SHA1/" for SHA1.
        if (NameUtil.parse(name, 1).length == 0) {
            throw new KeyFormatException("DER for " + name + " unknown");
        }
        String digestName = digest.getName();
        if (!name.startsWith(digestName + "/")) {
            throw new KeyFormatException("DER for " + name + " with " + digestName + " unknown");
        }
        return name;
    }

    /**
     * Encode a signature in ECDSA format.
     *
     * @param parts the components
     * @param blob the output
     * @param offset the offset into the output array
     * @return the number of bytes constructed
     * @throws KeyFormatException if there is a problem with the parts
     */
    static int encodeSignature(byte[][] parts, byte[] blob, int offset)
        throws KeyFormatException
    {
        try {
            // parts needs at least two entries; only parts[0] and parts[1] are encoded.
            return SignatureCodec.encode(parts[0], parts[1], blob, offset);
        } catch (BerException e) {
            throw new KeyFormatException("Invalid ECDSA signature BER encoding.");
        }
    }

    /**
     * Decode a signature in ECDSA format.
     * @param blob the signature data
     * @param offset the start
     * @param length the total number of bytes
     * @param parts the output components
     * @throws BadPaddingException2 if the data does not meet internal requirements
     */
    static void decodeSignature(byte[] blob, int offset, int length, byte[][] parts)
        throws BadPaddingException2
    {
        try {
            // The two decoded components are written into parts[0] and parts[1].
            SignatureCodec.decode(blob, offset, length, parts[0], parts[1]);
        } catch (BerException e) {
            // A BER failure here is reported as bad padding, not as a key format error.
            throw new BadPaddingException2("Invalid ECDSA signature BER encoding.");
        }
    }
}
