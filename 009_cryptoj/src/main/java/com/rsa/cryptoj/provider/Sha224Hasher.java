/*
 * Digests data with SHA224 through DigestHelper and ignores the name argument.
 */
package com.rsa.cryptoj.provider;

final class Sha224Hasher extends PaddingBase {
	protected byte[] computeDigest(String name,
			byte[] data) {
		return DigestHelper.digest("SHA224", data);
	}
}
