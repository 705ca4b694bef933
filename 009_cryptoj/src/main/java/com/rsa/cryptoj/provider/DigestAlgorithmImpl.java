/*
 * CurveId variant that hands its name and AlgorithmId to the base; the signer and hasher factories
 * are both EngineFactory3.sha1Engine, the verifier is wrappedRandomEngine.
 */
package com.rsa.cryptoj.provider;

final class DigestAlgorithmImpl extends CurveId
{
	DigestAlgorithmImpl(String paramString, AlgorithmId paramAlgorithmId)
	{
		super(paramString, paramAlgorithmId);
	}
  
	EngineFactory3 createSigner()
  {
    return EngineFactory3.sha1Engine;
  }
  
  EngineFactory3 createVerifier()
  {
    return EngineFactory3.wrappedRandomEngine;
  }
  
  EngineFactory3 createHasher()
  {
    return EngineFactory3.sha1Engine;
  }
}
