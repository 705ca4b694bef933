package com.rsa.cryptoj.provider;

import java.security.PrivilegedAction;

/**
 * Looks up the code source location of the toolkit (this class) inside a
 * privileged action.
 */
final class CodeSourceLocator
  implements PrivilegedAction
{
  /**
   * Returns the location of the code source of the toolkit, the jar or folder holding this class.
   * @see java.security.PrivilegedAction#run()
   */
  public Object run() {
    // The location is a URL, returned as Object because the raw PrivilegedAction interface
    // requires it.
    return CodeSourceLocator.class.getProtectionDomain().getCodeSource().getLocation();
  }
}
