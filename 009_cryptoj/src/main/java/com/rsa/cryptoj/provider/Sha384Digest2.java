/*
 * Digests data with SHA-384 through DigestHelper, ignoring the algorithm name given.
 */
package com.rsa.cryptoj.provider;

final class Sha384Digest2 extends DsaDefaults
{
protected byte[] computeDigest(String algorithm, byte[] data)
{
    return DigestHelper.digest("SHA384", data);
}
}
