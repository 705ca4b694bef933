/*
 * An engine with the default algorithm, mode and provider choice. Without an argument, its context
 * comes from CryptoJ's current mode and role.
 */
package com.rsa.cryptoj.registry;

import com.rsa.jsafe.crypto.CryptoJ;

public class ModeRoleEngine
  extends ConfiguredEngineBase
{
  public ModeRoleEngine()
  {
    this(SignatureContext.forModeAndRole(CryptoJ.getMode(), CryptoJ.getRole()));
  }
  
  public ModeRoleEngine(SignatureContext paramSignatureContext)
  {
    super(EngineAlgorithm.DEFAULT, EngineMode.DEFAULT, ProviderChoice.DEFAULT, paramSignatureContext);
  }
}
