package com.rsa.cryptoj.provider;

import java.security.MessageDigest;

public final class DigestHelper {

    /**
     * Hashes data with the default provider. Any failure, including an unknown algorithm, becomes
     * SecurityException, and the digest object is cleared even on failure.
     */
    protected static byte[] digest( String algorithm, byte[] data ) {
        byte[] digest = null;

        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance( algorithm, ProviderFactory2.defaultProvider );

            messageDigest.update( data );

            digest = messageDigest.digest();
        } catch ( Exception e ) {
            throw new SecurityException( e.toString() );
        } finally {
            ArrayWiper.wipe( messageDigest );
        }

        return digest;
    }

    /**
     * The PKCS #8 PrivateKeyInfo of a key (PrivateKeyInfoCodec.encode, its seven arguments: 008's
     * Pkcs11Keys' call); a failure is a KeyFormatException.
     */
    public static byte[] encodeKey(String algorithm, byte[] parameters, byte[] privateKey, int offset,
            int length, boolean inner, byte[] attributes) {
        try {
            return PrivateKeyInfoCodec.encode(algorithm, parameters, privateKey, offset, length, inner, attributes);
        } catch (BerException e) {
            throw new KeyFormatException("Could not compute " + algorithm + " private key BER: (" + e.getMessage() + ")");
        }
    }
}
