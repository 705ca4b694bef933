package com.rsa.cryptoj.provider;

import java.security.PrivilegedAction;

/**
 * Looks up the code source location of the <code>ml</code> class inside a
 * privileged action.
 */
final class CodeSourceLocator
  implements PrivilegedAction
{
  /**
   * Returns the location of the code source of the <code>ml</code> class.
   * @see java.security.PrivilegedAction#run()
   */
  public Object run() {
    // The location is a URL, returned as Object because the raw PrivilegedAction interface
    // requires it.
    return ml.class.getProtectionDomain().getCodeSource().getLocation();
  }
}
