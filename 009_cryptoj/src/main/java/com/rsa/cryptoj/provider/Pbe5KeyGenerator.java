package com.rsa.cryptoj.provider;

/**
 * PKCS #5 password-based key derivation.
 * <P>
 * Parameters: iteration count, and optionally a secondary count.
 * <P>
 * The salt is kept in <code>iv</code>.
 */

class Pbe5KeyGenerator
extends AbstractPbeParameters
{
    int iterationCount;
    /**
     * -1 means no secondary count was set, so getParameters returns one value.
     */
    int secondaryCount = -1;


    public AlgorithmBase getAlgorithmId()
    {
    	return VariantBase.PKCS5;
    }

    /**
     * Set additional parameters for this object.
     * <P>
     * The parameter array has one or two components: the iteration count
     * and, optionally, the secondary count.
     */

    public void setParameters(int[] params)
    throws SecurityParamException
    {
        // A null or empty array leaves the current counts unchanged.
        if (params != null && params.length != 0)
        {
            if (params.length == 1)
            {
                iterationCount = params[0];

                if (iterationCount <= 0)
                    throw new SecurityParamException("Iteration count must" +
                        " be greater than 0.");
            }
            else if (params.length == 2)
            {
                iterationCount = params[0];

                if (iterationCount <= 0)
                    throw new SecurityParamException("Iteration count must" +
                        " be greater than 0.");
                secondaryCount  = params[1];
            }
            else
            {
                throw (new SecurityParamException("Incorrect number of " +
                    "parameters: expected one or two."));
            }
        }
    }

    /**
     * Return the iteration count and, if set, the secondary count.
     */

    public int[] getParameters()
    {
        if (secondaryCount == -1)
        {
            int[] ret = {iterationCount};

            return ret;
        }
        else
        {
            int[] ret = {iterationCount, secondaryCount};

            return ret;
        }
    }

    /**
     * Parse an encoding to extract the parameters for this algorithm.
     */

    public void decodeParameters(  SecretKeyParameters aid, BlockCipherEngine dir,
            SecureRandomSource rws, byte[] b, int offset, int length)
    throws KeyFormatException
    {
        Pkcs5Codec.decodeBer(this,
                aid,
            b, offset, length);
    }

    /**
     * Return an encoding of the iteration count and salt.
     */

    public byte[] generateKey(String alg, String param)
        throws KeyFormatException
    {
        // Only the iteration count and the salt are encoded; alg, param and the secondary count
        // are not.
        byte[] rv = Pkcs5Codec.encodeDer(iterationCount, iv);
        return rv;
    }

    /**
     * Return an encoding of the parameters in this algorithm.
     */

    byte[] getParameterContents() throws KeyFormatException
    {
        byte[] rv = Pkcs5Codec.encodeDer(iterationCount, iv);
        return rv;
    }

    public boolean isSecure()
    {
        return false;
    }

    /**
     * This routine performs the actual key generation from a password.
     */

    public void derive(CipherEngine7 pbe, BlockCipherEngine dir, int offset,
                BigNumber password)
    throws ProviderException2, CryptoException3
    {
        // Checked again here because reset sets the count back to 0.
        if (iterationCount <= 0)
            throw new ProviderException2("Iteration count must be" +
                " greater than 0.");

        // The key length in bits comes from password.getWordAt, called with the secondary count.
        int bitlen  = password.getWordAt(secondaryCount);
        // Rounds up to whole bytes, e.g. 60 bits gives 8 bytes.
        int lenBytes = (bitlen+7)/8;

        int ivLength  = 0;

        if (dir != null)
            ivLength = dir.getOutputSize(offset);

        // This length is used as the digest size and must cover the key plus the IV.
        int blocksize = pbe.getKeyLength();

        // The digest output must cover both the key and the IV.
        if (blocksize < lenBytes+ivLength)
            throw new ProviderException2(pbe.getAlgorithm() +
            " will not generate enough bytes for the given key size" +
                " using PKCS #5 PBE.");

        pbe.reset7();

        // Convert the password to a string of bytes, dropping a trailing
        // zero character.

        char[] pwchars = password.toChars();

        byte[] passwd = new byte[pwchars.length];
        int pwlen = pwchars.length;

        // A trailing zero char is still copied, but it is left out of the hashed length.
        if (pwlen > 0 && pwchars[pwchars.length-1] == 0)
            -- pwlen;

        int i;

        // Each char keeps only its low 8 bits, so chars that differ only above bit 7 hash the
        // same.
        for (i = 0; i < pwchars.length; i++)
            passwd[i] = (byte) pwchars[i];

        ArrayWiper.wipe(pwchars);

        pbe.update(passwd, 0, pwlen);
        ArrayWiper.wipe(passwd);

        // Now add the salt.

        pbe.update(iv, 0, iv.length);

        byte[] digest = new byte[blocksize];

        pbe.doFinal(digest, 0);

        // Subsequent iterations operate on the previously generated digest.

        for(i = iterationCount-1; i > 0; --i)
        {
            pbe.reset7();
            pbe.update(digest, 0, digest.length);
            pbe.doFinal(digest, 0);
        }

        // Now, mask off the bits we're not interested in.

        i = lenBytes*8 - bitlen;

        // Example: 60 bits gives 64-60 = 4, so the first byte keeps its low 4 bits (mask 0x0F).
        if (i > 0)
            digest[0] &= (byte) (255 >>> i);

        // Add the bits to what we have already.

        password.appendBytes(digest, 0, lenBytes);
            // Now set the IV if lenIV > 0.

        try
        {
            if (ivLength > 0 && dir != null)
                dir.signUpdate(digest, lenBytes, ivLength);
        }
        catch (CryptoException cre)
        {
            throw new ProviderException2("Could not set the IV.");
        }
    }


    /**
     * Produce a fresh copy of this object.
     * @return a fresh clone.
     */

    public Object clone()
    {
        Pbe5KeyGenerator clone =
            (Pbe5KeyGenerator) super.clone();

        // Replaces the salt reference shared by super.clone with the result of IntArrays.copy.
        clone.iv = IntArrays.cloneOf(iv);

        return clone;
    }

    /**
     * Reset all internal state in the algorithm.
     */

    public void reset()
    {
        super.reset();
        secondaryCount = -1;
        // The salt is wiped before the reference is dropped.
        ArrayWiper.wipe(iv);
        iv = null;
        iterationCount = 0;
    }
}
