/*
 * Holds the five built-in selectors and one static current selector that forAlgorithm asks;
 * setCurrent and useDefault replace it. create gets a ProviderImpl from the subclass through
 * createImpl and binds it to the given context before returning it. The base selectFor maps a null
 * choice to the default selector and otherwise asks the choice for its own selector.
 */
package com.rsa.cryptoj.registry;

import java.io.Serializable;

public abstract class ProviderSelector2
  implements Serializable
{
  static final ProviderSelector2 defaultProvider = new DefaultProviderSelector();
  static final ProviderSelector2 providerOne = new ProviderSelectorOne();
  static final ProviderSelector2 providerTwo = new ProviderSelectorTwo();
  static final ProviderSelector2 providerThree = new ProviderSelectorThree();
  static final ProviderSelector2 providerFour = new ProviderSelectorFour();
  private static ProviderSelector2 current = defaultProvider;
  
  public static ProviderSelector2 forAlgorithm(ProviderChoice paramProviderChoice)
  {
    return current.selectFor(paramProviderChoice);
  }
  
  public static void setCurrent(ProviderSelector2 paramProviderSelector2)
  {
    current = paramProviderSelector2;
  }
  
  public static void useDefault()
  {
    current = defaultProvider;
  }
  
  public final ProviderImpl create(SignatureContext paramSignatureContext)
  {
    ProviderImpl localProviderImpl = createImpl();
    ContextBinder.bind(localProviderImpl, paramSignatureContext);
    return localProviderImpl;
  }
  
  abstract ProviderImpl createImpl();
  
  public ProviderSelector2 selectFor(ProviderChoice paramProviderChoice)
  {
    if (paramProviderChoice == null) {
      return defaultProvider;
    }
    return paramProviderChoice.getSelector();
  }
}
