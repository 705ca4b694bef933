package com.rsa.cryptoj.provider;

/**
 * The JCA EC public key before Java 5, which has no EC key interface (for its caller
 * VersionedKeyFactory): its algorithm, format and X.509 encoding are the key object's, as
 * AbstractEncodedPublicKey gives them.
 */
final class SimpleEncodedPublicKey extends AbstractEncodedPublicKey {
}
