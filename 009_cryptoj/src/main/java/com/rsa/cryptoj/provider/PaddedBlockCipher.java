/*
 * Specializes RsaEngine for X9.31 padding and accepts only SHA-1 digests and FinalDefaultAlgorithm
 * parameters. Both rawEncrypt and processBlock run the RsaEngine step first. Each then reads the
 * output block back as a number and weighs it against its complement with respect to keyParts[0].
 * The scratch numbers for this come from provider and are wiped afterwards.
 */
package com.rsa.cryptoj.provider;

/**
 * RSA signature engine.
 *
 */
public class PaddedBlockCipher extends RsaEngine
{
	public PaddedBlockCipher()
	{
		super();
	}
	public AlgorithmBase getSpec()
	{
		return RsaAlgorithm.X931RSA;
	}
	public PadScheme getCategory()
	{
		return PadScheme.X931;
	}
	public PadScheme2 getPadScheme()
	{
		return PadScheme2.X931_PAD;
	}
    public boolean supportsKey(CipherEngine7 h)
    {
        // The digest matches by name lookup, so any engine whose name maps to CurveId.SHA1
        // qualifies.
        return CurveId.byName(h.getName()) == CurveId.SHA1;
    }
    public boolean supportsParams(BlockTransform3 p)
    {
        return p instanceof FinalDefaultAlgorithm;
    }
	protected int rawEncrypt(byte[] input, int inOff, byte[] output, int outOff) 
	{
		int rc = super.rawEncrypt(input, inOff, output, outOff);
        BigNum bigNumDecodeedSig = null;
        BigNum bigNumTempSig = null;
        byte [] tmp = null;
		// A result whose last nibble is 0x0C is kept as it is; otherwise it is replaced by its complement.
		if ((output[outOff + blockSize - 1] & 0x000F) == 0x0C)
        {
			return rc;
        }
		// A failure here returns 0 instead of rc, and the finally block wipes the temporaries on
		// every exit, including the early returns.
		try
		{
            bigNumDecodeedSig = provider.createPoint();
            bigNumTempSig = provider.createPoint();
			bigNumDecodeedSig.setBytes(output, outOff, blockSize);
			BigNum x = keyParts[0];
			x.subtract(bigNumDecodeedSig, bigNumTempSig);
			tmp = bigNumTempSig.toBytes(blockSize);
			if ((tmp == null) || (tmp.length == 0))
			{
				return 0;
			}
			System.arraycopy(tmp, 0, output, outOff, tmp.length);
		}
		catch(CryptoException e)
		{
			return 0;
		}
		finally{
			ArrayWiper.wipe(tmp);
			ArrayWiper.wipe(bigNumDecodeedSig);
			ArrayWiper.wipe(bigNumTempSig);
		}
		return rc;
	}
	public int processBlock(byte[] input, int inOff, int inLen, CipherEngine7 h, BlockTransform3 p, byte[] output, int outOff)
	{
		int n = super.processBlock(input, inOff, inLen, h, p, output, outOff);
        BigNum bigNumDecodeedSig = null;
        BigNum bigNumTempSig = null;
        byte [] tmp = null;
		try
		{
            bigNumDecodeedSig = provider.createPoint();
            bigNumTempSig = provider.createPoint();
			bigNumDecodeedSig.setBytes(output, outOff, blockSize);
			BigNum x = keyParts[0];
			x.subtract(bigNumDecodeedSig, bigNumTempSig);
			// Keep the smaller of the signature and its complement.
			if (bigNumDecodeedSig.compareTo(bigNumTempSig) > 0)
			{
				// Example: with keyParts[0] = 187 and a result of 150, the complement 37 is
				// smaller, so 37 is written and blockSize is returned; a result of 50, whose
				// complement is 137, is left as it is and n is returned.
				tmp = bigNumTempSig.toBytes(blockSize);
				if ((tmp == null) || (tmp.length == 0))
				{
					return 0;
				}
				System.arraycopy(tmp, 0, output, outOff, tmp.length);
				return blockSize;
			}
		}
		catch(CryptoException e)
		{
			return 0;
		}
		finally{
			ArrayWiper.wipe(tmp);
			ArrayWiper.wipe(bigNumDecodeedSig);
			ArrayWiper.wipe(bigNumTempSig);
		}
		return n;
	}


}
