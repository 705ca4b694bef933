/*
 * Holds PKCS #5 password-based encryption parameters, an iteration count, a salt and an optional
 * second count, and derives key and IV bytes from a password. setParameters and getParameters move
 * the counts as an int array, while engineUpdate, engineDoFinal and engineGetEncoded pass through
 * PbeParameterCodec, which is given only the iteration count and salt. deriveKey digests the
 * password and salt, re-digests the result repeatedly, then takes the key from the front of the
 * digest and the IV from the bytes after it. clear returns the counts to their initial values and
 * wipes the salt.
 */
package com.rsa.cryptoj.registry;

class Pkcs5PbeParameters extends PbeParametersBase
{
    int iterationCount;
    /**
     * -1 marks the second count as unset; it is then left out of getParameters and still passed
     * as-is to getKeySizeBits.
     */
    int secondaryCount = -1;
    
    public AlgorithmIdentifier getKeyType()
    { return PbeKeyTypes.PKCS5; }

    public void setParameters(int[] params) 
      throws ParameterException
    {
        // Null or empty input changes nothing. One value sets only the iteration count, two also
        // set the second count, and more than two is rejected.
        if (params == null || params.length == 0) {
            return;
        } else if (params.length == 1) {
            iterationCount = params[0];
            if (iterationCount <= 0)
                throw new ParameterException(
                    "Iteration count must be greater than 0.");
        } else if (params.length == 2) {
            iterationCount = params[0];
            if (iterationCount <= 0)
                throw new ParameterException(
                    "Iteration count must be greater than 0.");
            secondaryCount = params[1];
        } else {
            throw new ParameterException(
                "Incorrect number of parameters: expected one or two.");
        }
    }

    /**
     * Returns one value while the second count is -1 and two values otherwise.
     */
    public int[] getParameters()
    {
        if (secondaryCount == -1)
            return new int[] {iterationCount};
        else
            return new int[] {iterationCount, secondaryCount};
    }
    
    public void engineUpdate
      (PrimitiveAlgorithm primAlg, IvHolder params, EntropySource entropy,
       byte[] data, int offset, int length)
        throws CryptoException
    {
        PbeParameterCodec.decode(this, primAlg, data, offset, length);
    }

    public byte[] engineDoFinal(String algorithm, String provider)
        throws CryptoException
    {
        return PbeParameterCodec.encode(iterationCount, salt);
    }
    
    public byte[] engineGetEncoded()
        throws CryptoException
    {
        return PbeParameterCodec.encode(iterationCount, salt);
    }

    public boolean isStreaming()
    { return false; }
    
    public void deriveKey
      (KeyMaterial alg, IvHolder params, int ivTarget, PasswordKey pw)
        throws AlgorithmException, PasswordException
    {
        // Checked here because iterationCount is 0 until set and again after clear().
        if (this.iterationCount <= 0) {
            throw new AlgorithmException(
                "Iteration count must be greater than 0.");
        }

        // The key size in bits comes from the password key, given the second count; for example 60
        // bits gives keyLen (60+7)/8 = 8.
        int keySize = pw.getKeySizeBits(secondaryCount);
        int keyLen = (keySize+7)/8;
        int ivLen = 0;

        if (params != null)
            ivLen = params.getIvLength(ivTarget);

        // Every key and IV byte comes from one digest output, so a 20-byte digest can supply an
        // 8-byte key plus an 8-byte IV, but not a 16-byte key plus an 8-byte IV.
        int keyMatLen = alg.getDigestSize();

        // Verify that the algorithm will generate enough bytes for the
        // given key and IV information.
        if (keyMatLen < keyLen + ivLen) {
            throw new AlgorithmException(
                alg.getAlgorithmName()+
                " will not generate enough bytes for the given key size " +
                "using PKCS #5 PBE.");
        }

        // Reset the algorithm
        alg.reset();

        // Get the password as a byte array.
        char[] chars = pw.getPassword();
        byte[] rawPw = new byte[chars.length];
        int len = chars.length;
        // A single trailing NUL char is left out of what is hashed, though the copy loop below
        // still puts it into rawPw.
        if (len > 0 && chars[chars.length - 1] == '\0')
            len -= 1;

        for (int i = 0; i < chars.length; i++) {
            // Each char is narrowed to its low 8 bits.
            rawPw[i] = (byte)chars[i];
        }

        ByteWiper.wipe(chars);

        alg.update(rawPw, 0, len);
        ByteWiper.wipe(rawPw);
        // The salt follows the password in the first digest.
        alg.update(salt, 0, salt.length);

        byte[] keyData = new byte[keyMatLen];
        alg.digest(keyData, 0);

        // Runs iterationCount-1 more times, so the total number of digests equals iterationCount;
        // a count of 1 uses the first digest alone.
        for (int i = iterationCount-1; i > 0; i--) {
            alg.reset();
            alg.update(keyData, 0, keyData.length);
            alg.digest(keyData, 0);
        }

        // Clears the unused top bits of the first key byte: with keySize 60 and keyLen 8,
        // shiftSize is 4 and the byte is masked with 0x0f.
        int shiftSize = keyLen*8-keySize;
        if (shiftSize > 0)
            keyData[0] &= (byte)(0xff>>>shiftSize);
        pw.setKeyData(keyData, 0, keyLen);

        try {

            // The IV is taken from the bytes right after the key, keyLen up to keyLen+ivLen of
            // keyData.
            if (ivLen > 0 && params != null)
                params.setIv(keyData, keyLen, ivLen);

        } catch (IvException e)
      {
          throw new AlgorithmException("Could not set the IV.");
      }

    }
    
    public Object clone()
    {
        // The clone's salt is replaced with the result of Base64Codec.copy instead of the
        // reference super.clone() carried over.
        Pkcs5PbeParameters that =
            (Pkcs5PbeParameters)super.clone();
            
        that.salt = 
            Base64Codec.copy(this.salt);
        
        return that;
    }
    
    public void clear()
    {
        // Returns the fields to their starting state: second count unset, salt wiped and cleared,
        // iteration count 0.
        super.clear();
        this.secondaryCount = -1;
        ByteWiper.wipe(salt);
        this.salt = null;
        this.iterationCount = 0;
    }
}
