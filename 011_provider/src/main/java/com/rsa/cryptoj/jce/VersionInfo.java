/*
 * Reports fixed version, build and product strings, choosing between two naming variants with
 * BuildFlags.isShareBuild, and handles the evaluation banner. runEvalBanner is the only method
 * with side effects. When isEvaluation holds and com.rsa.eval.a can be loaded, it calls that class
 * reflectively and returns whatever was printed to standard output in the meantime.
 */
package com.rsa.cryptoj.jce;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public final class VersionInfo {

  /**
   * Private constructor: only the static methods are used.
   */
  private VersionInfo() {

  }

  public static String getVersion() {
    if (BuildFlags.isShareBuild()) {
      return "6.001";
    }
    return "6.001";
  }

  public static double getVersionNumber() {
    if (BuildFlags.isShareBuild()) {
      return 6.001;
    }
    return 6.001;
  }

  /**
   * Joins the product prefix, version, build date and build time with single spaces.
   */
  public static String getBannerString() {
    StringBuffer banner = new StringBuffer();
    banner.append(BuildFlags.isShareBuild() ? "ShareCrypto " :
      "CRYPTOJ ");
    banner.append(BuildFlags.isShareBuild() ? "6.001" :
      "6.001");
    banner.append(" ");
    banner.append(BuildFlags.isShareBuild() ? "20120521" :
      "20120521");
    banner.append(" ");
    banner.append(BuildFlags.isShareBuild() ? "1632" :
      "1632");
    
    return banner.toString();
  }

  public static String getProductName() {
    StringBuffer sb = new StringBuffer();
    sb.append(BuildFlags.isShareBuild() ? "Share for Java (Crypto) " : 
       "Crypto-J ");
    sb.append(BuildFlags.isShareBuild() ? "6.001" :
      "6.001");
    return sb.toString();
  }
  
  /**
   * Returns null outside evaluation mode, whereas getEvalBuild returns the string in every case.
   */
  public static String getEvalBuildString() {
    
    if (isEvaluation()) {
      return "EVALUATION-BUILD BSAFE 6.4.0.4 20-May-2009";
    } else {
      return null;
    }
  }
  
  public static String getEvalBuild() {
    return "EVALUATION-BUILD BSAFE 6.4.0.4 20-May-2009";
  }
  
  public static String getBuildDate() {
    return "20120521";
  }
  
  public static String getBuildTime() {
    return "1632";
  }
  
  public static boolean isEvaluation() {
    return com.rsa.cryptoj.provider.OptionalProviderCheck.isTfAbsent();
  }
  
  /**
   * Checks presence by name only; the class is loaded but not instantiated here.
   */
  public static boolean isEvalClassPresent() {
    boolean ret = true; 
    try {
      Class.forName("com.rsa.eval.a");
    } catch (ClassNotFoundException e) {
      ret = false;
    }
    return ret;
  }
  
  /**
   * Synchronized because it swaps the process-wide System.out; without the lock, concurrent
   * callers could capture or restore each other's streams.
   */
  public static synchronized String runEvalBanner() {
    if (!isEvaluation()) {
      return "";
    }
    if (!isEvalClassPresent()) {
      return "rsamisc.jar classes not available";
    }
    String ret = "";
    PrintStream save = System.out;
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // Output printed during the reflective calls lands in baos instead of the console.
      System.setOut(new PrintStream(baos));
      try {
        Class ec = Class.forName("com.rsa.eval.a");
        Object eo = ec.newInstance();
        ec.getMethod("ae", new Class[] { String.class }).invoke(eo, 
            new Object[] { "EVALUATION-BUILD BSAFE 6.4.0.4 20-May-2009" });
        ec.getMethod("aa", new Class[] { String.class }).invoke(eo,
            new Object[] {getBannerString() });
        ec.getMethod("aa", new Class[] {}).invoke(eo, new Object[] {});
        ec.getMethod("aa", new Class[] { Boolean.TYPE }).invoke(eo, new Object[] {Boolean.TRUE });
        ret = baos.toString();
      } catch (Exception e) {
        // Any reflective failure, including a missing method, is reported as an invalid evaluation
        // license without the cause.
        throw new RuntimeException("Evaluation License Invalid");
      }
    } finally {
      // System.out is restored even when the calls throw.
      System.setOut(save);
    }
    return ret;
  }

}
