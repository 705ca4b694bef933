/*
 * DigestDeriver whose hashSha512 ignores algName and always hashes with SHA512 through
 * Digests.hash.
 */
package com.rsa.cryptoj.registry;

final class Sha512Deriver extends DigestDeriver {

    Sha512Deriver() {
    }

    protected byte[] hashSha512(String algName, byte msg[]) {
        return (Digests.hash("SHA512", msg));
    }
}
