package com.rsa.cryptoj.registry;

public class DefaultRandomEngine extends RandomEngineBase {

  public DefaultRandomEngine() {
     // Uses the context that ContextDefaults supplies.
     this(ContextDefaults.get());
  }
  
  public DefaultRandomEngine(SignatureContext paramSignatureContext) {
     super(RandomAlgorithm.DEFAULT, paramSignatureContext);
  }
}
