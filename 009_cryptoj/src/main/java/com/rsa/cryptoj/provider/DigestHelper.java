/*
 * Hashes data in one shot with the named algorithm from ProviderFactory2.defaultProvider. Every
 * failure becomes a SecurityException carrying the original exception's text. ArrayWiper.wipe
 * receives the MessageDigest in all cases, even when it is null after a failed lookup.
 */
package com.rsa.cryptoj.provider;

import java.security.MessageDigest;

final class DigestHelper {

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

}
