/*
 * Random generators registered as RandomAlgorithm.ECDRBG_RANDOM pass initialize an int array. The
 * array is paramInt, then 0, then the personalization length, then one int per personalization
 * byte, along with the spec's digest. A missing spec gives {paramInt, 0, 0} with a null digest,
 * and a spec of any other type raises Error.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.DRBGInstantiationParameterSpec;

import java.security.spec.AlgorithmParameterSpec;

public abstract class HmacDrbgEngine extends RandomSpiBase
{
  HmacDrbgEngine(int paramInt, FipsContext paramFipsContext)
  {
    super(RandomAlgorithm.ECDRBG_RANDOM, paramFipsContext);

    initState(paramInt, paramFipsContext);
  }

  HmacDrbgEngine(int paramInt, FipsContext paramFipsContext, AlgorithmParameterSpec paramAlgorithmParameterSpec)
  {
    super(RandomAlgorithm.ECDRBG_RANDOM, paramFipsContext);
    if (paramAlgorithmParameterSpec == null)
    {
      initState(paramInt, paramFipsContext);
    }
    else
    {
      if (!(paramAlgorithmParameterSpec instanceof DRBGInstantiationParameterSpec))
      {
        throw new Error("Parameter Spec did not contain DRBG instantiation parameters.");
      }

      DRBGInstantiationParameterSpec localDRBGInstantiationParameterSpec = (DRBGInstantiationParameterSpec)paramAlgorithmParameterSpec;

      byte[] arrayOfByte = localDRBGInstantiationParameterSpec.getPersonalizationString();
      int[] arrayOfInt = new int[3 + arrayOfByte.length];

      arrayOfInt[0] = paramInt;
      arrayOfInt[1] = 0;

      arrayOfInt[2] = arrayOfByte.length;
      for (int i = 0; i < arrayOfByte.length; i++) {
        // Bytes are sign-extended into ints, so a byte 0xFF is stored as -1.
        arrayOfInt[(i + 3)] = arrayOfByte[i];
      }

      initialize(paramFipsContext, arrayOfInt, localDRBGInstantiationParameterSpec.getDigest());
    }
  }

  private void initState(int paramInt, FipsContext paramFipsContext)
  {
    int[] arrayOfInt = new int[3];
    arrayOfInt[0] = paramInt;

    arrayOfInt[1] = 0;

    arrayOfInt[2] = 0;

    initialize(paramFipsContext, arrayOfInt, null);
  }
}
