/*
 * A static factory that hides the concrete CryptoOperation classes. Each method builds one
 * agreement, digest, signer or verifier operation straight from its arguments and does no checks
 * of its own. The private constructor stops anyone from creating an instance.
 */
package com.rsa.cryptoj.registry;

public final class EngineFactory2
{
  private EngineFactory2() {}
  
  public static CryptoOperation createAgreement(AlgorithmSpec paramAlgorithmSpec, ParameterSource paramParameterSource, ExtendedDigestInterface paramExtendedDigestInterface)
  {
    return new AgreementOperation(paramAlgorithmSpec, paramParameterSource, paramExtendedDigestInterface);
  }
  
  public static CryptoOperation createDigest(CipherEngine paramCipherEngine)
  {
    return new DigestOperation(paramCipherEngine);
  }
  
  public static CryptoOperation createSigner(KeyMaterial paramKeyMaterial, AlgorithmSpec paramAlgorithmSpec, ParameterSource paramParameterSource, OperationMode paramOperationMode)
  {
    return new SignerOperation(paramKeyMaterial, paramAlgorithmSpec, paramParameterSource, paramOperationMode);
  }
  
  public static CryptoOperation createVerifier(KeyMaterial paramKeyMaterial, CipherEngine paramCipherEngine, OperationMode paramOperationMode)
  {
    return new VerifierOperation(paramKeyMaterial, paramCipherEngine, paramOperationMode);
  }
}
