package com.rsa.cryptoj.jce;

import com.rsa.crypto.RSAPrivateKey;

/**
 * Retrieves key components out of the given RSA private key.
 * 
 */
public final class RsaKeyComponents
{
	private RsaKeyComponents()
	{
		// Nothing.
	}

	/**
	 * Returns eight arrays in a fixed order: aux 0, aux 1, p, aux 2, aux 3, q, n, d. The key must
	 * provide at least four aux prime entries.
	 */
	public static byte[][] extractComponents(RSAPrivateKey.Ext key)
	{
		byte[][] auxPrimes = new byte[4][];
		for (int i = 0; i < auxPrimes.length; i++)
		{
			auxPrimes[i] = key.getAuxPrimeInfo()[i].toOctetString();
		}

		// The d component is minimally encoded, so left-pad it with zeros to the length of n.
		byte[] n = key.getN().toOctetString();
		// For example, a 256-byte n and a 255-byte d give one leading zero.
		byte[] d = new byte[n.length];
		byte[] pd = key.getD().toOctetString();
		System.arraycopy(pd, 0, d, n.length - pd.length, pd.length);
		// The unpadded copy is wiped once padded.
		com.rsa.cryptoj.provider.ArrayWiper.INSTANCE.wipe(pd);

		byte[][] components = { auxPrimes[0], auxPrimes[1], key.getP().toOctetString(), auxPrimes[2], auxPrimes[3], key.getQ().toOctetString(), n, d };
		return components;
	}
}
