/*
 * Picks a selector for a curve type through a process-wide current selector that starts as
 * IMPL_NULL_GENERATOR; select and selectByName both delegate to its selectFor. The base selectFor
 * returns IMPL_NULL_GENERATOR for a null curve type and otherwise asks the curve type for its
 * selector. createWith builds a source through the subclass's create, then passes it with the
 * context to FipsAlgorithmChecker.enforceFips before returning it.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class ImplementationSelector
  implements Serializable
{
  static final ImplementationSelector IMPL_NULL_GENERATOR = new NullGeneratorProvider();
  static final ImplementationSelector IMPL_ALTERNATE = new AlternateSelector();
  static final ImplementationSelector IMPL_BLOCK = new DefaultBlockFactory();
  static final ImplementationSelector IMPL_PADDING = new PaddingFactory();

  private static ImplementationSelector current = IMPL_NULL_GENERATOR;

  public static ImplementationSelector select(CurveTypeBase curveType)
  {
    return current.selectFor(curveType);
  }

  public static ImplementationSelector selectByName(String name)
  {
    // If CurveTypeBase.lookup returns null, the base selectFor treats it as the null curve case.
    return current.selectFor(CurveTypeBase.lookup(name));
  }

  public static void setDefault(ImplementationSelector selector)
  {
    current = selector;
  }

  public static void resetDefault()
  {
    current = IMPL_NULL_GENERATOR;
  }

  public final SecureRandomSource createWith(FipsContext context)
  {
    SecureRandomSource source = create();
    FipsAlgorithmChecker.enforceFips(source, context);

    return source;
  }

  abstract SecureRandomSource create();

  public ImplementationSelector selectFor(CurveTypeBase curveType)
  {
    if (curveType == null) {
      return IMPL_NULL_GENERATOR;
    }
    return curveType.getSelector();
  }
}
