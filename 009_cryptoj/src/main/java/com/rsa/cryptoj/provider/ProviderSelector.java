/*
 * Chooses which implementation factory serves a scheme. A static current selector, starting as
 * SSL_PROVIDER, answers getProvider; setDefault replaces it and resetDefault restores it, which
 * changes what every later call sees. createMac builds an engine from the subclass, applies the
 * FIPS check and passes the context on.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class ProviderSelector
  implements Serializable
{
  static final ProviderSelector SSL_PROVIDER = new NullFactory2();
  
  static final ProviderSelector NATIVE_PROVIDER = new NullFactory2();
  
  static final ProviderSelector JAVA_PROVIDER = new DigestFactory2();
  
  static final ProviderSelector FALLBACK_PROVIDER = new MacFactory();
  private static ProviderSelector current = SSL_PROVIDER;
  
  public static ProviderSelector getProvider(EciesScheme scheme, ImplementationType type)
  {
    return current.selectProvider(scheme, type); }
  
  public static void setDefault(ProviderSelector selector) { current = selector; }
  
  public static void resetDefault()
  {
    current = SSL_PROVIDER;
  }
  
  public final CipherEngine6 createMac(FipsContext context) {
    CipherEngine6 engine = createEngine();
    FipsAlgorithmChecker.enforceFips(engine, context);
    // The engine works in the context, as the policy's EngineInit.doFipsSettings hands it on.
    if (engine instanceof MacCore)
      ((MacCore) engine).setContext(context);
    return engine;
  }
  
  abstract CipherEngine6 createEngine();
  
  /**
   * A null scheme gives SSL_PROVIDER. JAVA, NATIVE and PKCS11 pick the scheme's primary, secondary
   * or tertiary entry, and a null entry or any other type falls back to this selector.
   */
  public ProviderSelector selectProvider(EciesScheme scheme, ImplementationType type) {
    if (scheme == null) {
      return SSL_PROVIDER;
    }
    ProviderSelector selected = null;
    
    if (type == ImplementationType.JAVA)
    {
      selected = scheme.getPrimary();
    }
    else if (type == ImplementationType.NATIVE)
    {
      selected = scheme.getSecondary();
    }
    else if (type == ImplementationType.PKCS11)
    {
      selected = scheme.getTertiary();
    }
    
    return (selected != null) ? selected : this;
  }
}
