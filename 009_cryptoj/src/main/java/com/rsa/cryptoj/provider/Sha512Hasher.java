/*
 * Computes the digest from the salt alone and always uses SHA512; the digest name passed in is not
 * read.
 */
package com.rsa.cryptoj.provider;

final class Sha512Hasher extends PbeSpec {	
	protected byte[] computeDigest(String digest, byte[] salt) {
        return DigestHelper.digest("SHA512", salt);
 	}
}
