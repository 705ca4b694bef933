package com.rsa.cryptoj.provider;

/**
 * completed is set even when runSelfCheck throws, so one failed check makes every later call throw
 * SecurityException.
 */
public class SelfCheckGuard
{
  private static boolean completed = false;
  private static volatile boolean intact = false;
  private static boolean inProgress = false;

  /**
   * Whether the jar integrity check has nothing to verify (it does not run in this toolkit) or has
   * passed (DebugState's environment check).
   */
  public static boolean isVerified()
  {
    return !RuntimeCheck.isEnabled() || intact;
  }
  
  public static synchronized void checkIntegrity()
  {
    if (!RuntimeCheck.isEnabled()) {
      return;
    }
    // Re-entrant calls made while the check runs are let through.
    if (inProgress) {
      return;
    }
    if (completed)
    {
      if (!intact) {
        throw new SecurityException("Crypto-J is disabled, a self-integrity check failed.");
      }
      return;
    }
    try
    {
      inProgress = true;
      SelfCheck.runSelfCheck();
      intact = true;
    }
    finally
    {
      inProgress = false;completed = true;
    }
  }
}
