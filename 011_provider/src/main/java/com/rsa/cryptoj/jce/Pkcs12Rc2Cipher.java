/*
 * Sets up the shared password-based cipher for PKCS12 SHA-1 RC2-CBC 40 and reports RC2's 8-byte
 * block.
 */
package com.rsa.cryptoj.jce;

import java.util.List;

public class Pkcs12Rc2Cipher extends PbeCipherBase {
	private static final int KEY_SIZE = 40;

	public Pkcs12Rc2Cipher(ProviderContext params, List<AlgorithmEntry> attributes) {
		super("PBE/PKCS12/SHA1/RC2/CBC/40", params, attributes);
	}

	@Override
	protected int engineGetBlockSize() {
		return 8;
	}
}
