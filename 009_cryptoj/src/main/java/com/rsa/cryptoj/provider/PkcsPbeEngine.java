/*
 * Handles PKCS #12 password-based encryption parameters: it decodes BER input into this engine's
 * state through Pkcs12Codec and encodes the iteration count and iv back as DER.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.Pkcs12Codec;

/**
 * Cipher engine for PKCS #12 Password Based Encryption (PBE).
 */
final class PkcsPbeEngine extends PbeEngineBase {

    public AlgorithmBase getAlgorithmId() {
        return VariantBase.PKCS12_ID;
    }

    public String getAlgorithmName() {
        // Joins the identifier's name, the literal "-1-" and the variant, so the name changes with
        // the variant field.
        return new StringBuffer().append(getAlgorithmId().getName()).append("-1-").append(variant).toString();
    }

    public void process(SecretKeyParameters key, BlockCipherEngine op, SecureRandomSource requestedMech,
                        byte[] encData, int encDataOffset, int encDataLength) throws KeyFormatException {
        Pkcs12Codec.decodeBer(this, key, variant, encData, encDataOffset, encDataLength);
    }

    public byte[] derive(String password, String salt) throws KeyFormatException {
        // Returns the same DER encoding of the iteration count and iv as getEncoded; the password
        // and salt are not read.
        return Pkcs12Codec.encodeDer(iterationCount, iv);
    }

    public byte[] getEncoded() throws KeyFormatException {
        return Pkcs12Codec.encodeDer(iterationCount, iv);
    }
}
