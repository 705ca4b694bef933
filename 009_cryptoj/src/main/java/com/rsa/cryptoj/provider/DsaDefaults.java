package com.rsa.cryptoj.provider;

/**
 * Passes a fixed test input and its expected output to the base class.
 */
public abstract class DsaDefaults extends DigestTestVector {

	protected DsaDefaults() {
		// The hex inputs are 16 and 16+32 = 48 bytes; 48 matches the SHA-384 output size.
		super(AlgorithmId.SHA384, ByteUtil.fromHexString("a41c497779c0375ff10a7f4e08591739"),
				ByteUtil.fromHexString("c9a68443a005812256b8ec76b00516f0"+
						"dbb74fab26d665913f194b6ffb0e91ea9967566b58109cbc675cc208e4c823f7"));
	}
}
