package com.rsa.cryptoj.provider;

/**
 * Utility class to wrap and unwrap ASN.1 DER encoded EC key data.
 */
final class EcKeyCodec {
    /**
     * The exception message when the encoding is not as expected.
     */
    private static final String INVALID_BER_MESSAGE = "Invalid EC key BER encoding.";

    /**
     * Read a DER encoded sequence, check that it is an EC key encoding, and
     * then pass the parameters to a target ECDomainParameters before setting
     * its public point to the target public key.
     * @param target the public key to set data within.
     * @param data the data that is DER encoding of an EC domain parameters
     *             and public point.
     * @param dataOffset the offset in the data where the encoding begins.
     * @throws CryptoException3 for 
     *               <UL>
     *               <LI> encoding problems, </LI>
     *               <LI> problems rebuilding the curve parameters, </LI>
     *               <LI> reconstructing the public point, </LI>
     *               <LI> or parsing problems with the parameters data.</LI>
     *               </UL>
     */
    static void parseKey(final EcPublicKey target, final byte[] data,
            final int dataOffset) throws CryptoException3 {
        // Filled by the decoder. The algorithm name it receives decides whether any key field is
        // touched.
        final ParsedHeader header = new ParsedHeader(0, 4);
        final DecodeBuffer keyParameters = new DecodeBuffer(65280);
        final ParseOutput publicValue = new ParseOutput(0);

        BerDecoder.decode(data, dataOffset, header, keyParameters, publicValue);
        // Only an exact, case-sensitive "EC" is accepted. A missing name gives the same error as a
        // wrong one.
        if (null != header.algorithm &&
                header.algorithm.compareTo("EC") == 0) {

            // Parameters are created only when absent, from the key's own context. Existing
            // parameters are reused and overwritten.
            if (null==target.params) {
                final ECDomainParameters params = (ECDomainParameters)ImplementationSelector2.forSpec(KeyAlgorithm.EC).createInstance(target.getContext());
                target.params = params;
            }

            // A runtime failure from either step is rethrown as the checked exception with its
            // cause kept. If the point fails, target.params already holds the new parameters.
            try {
                target.params.setEncodedParameters(keyParameters.data, keyParameters.offset);
                target.setFromValue(publicValue.data, publicValue.offset,
                                    publicValue.length);
            } catch (CryptoRuntimeException e) {
                throw new CryptoException3(INVALID_BER_MESSAGE, e);
            }
        } else {
            throw new CryptoException3(INVALID_BER_MESSAGE);
        }
    }

    /**
     * Encode the EC domain parameters and the public-point from target within
     * a DER sequence encoding and return it.
     * @param target the source of key information to encode.
     * @return a DER sequence encoding the EC public key arguments.
     * @throws CryptoException3 if there is an encoding problem.
     */
    static byte[] encodeKey(final EcPublicKey target) throws CryptoException3 {
        final byte[] keyParameters;
        try {
            // target.params must already be set. A key that has neither been parsed nor given
            // parameters fails here with NullPointerException.
            keyParameters = target.params.getEncodedParameters(null);
        } catch (KeyFormatException e) {
            throw new CryptoException3(
                    "Problems while DER encoding parameters.", e);
        }
        // Writes the same "EC" name that parseKey requires, so this output can be parsed back.
        return BerDecoder.encode("EC", keyParameters, target.getPublicPointRef().getEncoded());
    }
}
