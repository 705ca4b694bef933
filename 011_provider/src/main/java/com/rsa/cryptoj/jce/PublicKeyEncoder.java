package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.List;

/**
 * A public key's own encoding: the subjectPublicKey bits of its X.509 SubjectPublicKeyInfo, e.g. an
 * RSAPublicKey (an OCSP key hash is a hash of them, as RFC 6960 defines it).
 */
final class PublicKeyEncoder {

    private final PublicKey key;

    PublicKeyEncoder(PublicKey key, ProviderContext context, List<AlgorithmEntry> entries) {
        this.key = key;
    }

    byte[] encode() throws InvalidKeySpecException {
        byte[] spki = key.getEncoded();
        if (spki == null) {
            throw new InvalidKeySpecException("The key has no X.509 encoding.");
        }
        try {
            AsnReader reader = AsnReader.create(spki);
            reader.readHeader();
            reader.readHeader();
            reader.readElement();
            reader.readHeader();
            byte[] bits = reader.readContent();
            return Arrays.copyOfRange(bits, 1, bits.length);
        } catch (IOException | RuntimeException e) {
            throw new InvalidKeySpecException("Invalid X.509 key encoding.");
        }
    }
}
