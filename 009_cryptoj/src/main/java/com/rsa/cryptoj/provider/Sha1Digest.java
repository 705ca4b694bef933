/*
 * Hashes the whole input in one pass with a new SHA1 MessageDigest from
 * ProviderFactory2.defaultProvider on each call.
 */
package com.rsa.cryptoj.provider;

import java.security.MessageDigest;

final class Sha1Digest extends DigestBase2
{
    @Override
    protected byte[] digest(final byte[] input) {
        MessageDigest instance = null;
        try {
            instance = MessageDigest.getInstance("SHA1", ProviderFactory2.defaultProvider);
            instance.update(input);
            return instance.digest();
        }
        catch (final Exception ex) {
            throw new SecurityException(ex.toString());
        }
        finally {
            ArrayWiper.wipe(instance);
        }
    }
}
