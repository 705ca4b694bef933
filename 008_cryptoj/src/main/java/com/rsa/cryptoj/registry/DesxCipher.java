/*
 * Registers DESX on CipherSpiBase with a fixed algorithm id, the default mode and PKCS5 padding.
 * It uses the default context unless a FipsContext is passed in.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.AlgorithmId3;
import com.rsa.cryptoj.provider.CipherModeType;
import com.rsa.cryptoj.provider.CipherSpiBase;
import com.rsa.cryptoj.provider.CurveTypeBase;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.FipsContext;

public class DesxCipher
  extends CipherSpiBase
{
  public DesxCipher()
  {
    this(DefaultRandom.getDefault());
  }
  
  public DesxCipher(FipsContext context)
  {
    super("DESX", AlgorithmId3.DESX, CipherModeType.DEFAULT, CurveTypeBase.PKCS5_PADDING, context);
  }
}
