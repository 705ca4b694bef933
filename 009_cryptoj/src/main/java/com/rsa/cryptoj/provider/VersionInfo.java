/*
 * Reports fixed version and build strings and, in evaluation mode, the text printed by an optional
 * class found at run time. getBuildInfo joins a fixed prefix, the version, the build date and the
 * build number with single spaces. isEvaluation follows OptionalProviderCheck.isTfAbsent, and
 * getEvaluationString and getEvaluationOutput produce a banner or captured text only in that mode.
 */
package com.rsa.cryptoj.provider;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public final class VersionInfo
{
  private VersionInfo() {}

  public static String getVersion()
  {
    return "4.0";
  }

  public static double getVersionNumber() {
    return 4.0D;
  }

  public static String getBuildInfo() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("CRYPTOJ ");
    buffer.append(getVersion());
    buffer.append(" ");
    buffer.append(getBuildDate());
    buffer.append(" ");
    buffer.append(getBuildNumber());

    return buffer.toString();
  }

  public static String getEvaluationString()
  {
    return isEvaluation() ? "EVALUATION-BUILD BSAFE 6.3.2.0 17-May-2007" : null;
  }

  public static String getEvaluationBanner()
  {
    return "EVALUATION-BUILD BSAFE 6.3.2.0 17-May-2007";
  }

  public static String getBuildDate()
  {
    return "20071129";
  }

  public static String getBuildNumber()
  {
    return "1450";
  }

  public static boolean isEvaluation()
  {
    return OptionalProviderCheck.isTfAbsent();
  }

  /**
   * Detects the optional class only by whether Class.forName can find it.
   */
  public static boolean hasEvalClasses() {
    try {
      Class.forName("com.rsa.eval.a");
      return true;
    } catch (ClassNotFoundException e) {
    }
    return false;
  }

  // Captures what the evaluation classes print to System.out
  public static synchronized String getEvaluationOutput()
  {
    // Outside evaluation mode this returns an empty string, and when the class is absent it
    // returns a fixed notice. The method is synchronized because System.setOut swaps a
    // process-wide stream, and overlapping calls could restore each other's redirect.
    if (!isEvaluation()) {
      return "";
    }
    if (!hasEvalClasses()) {
      return "rsamisc.jar classes not available";
    }
    PrintStream originalOut = System.out;
    try {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      // From here on, anything written to System.out by any thread lands in the buffer until the
      // finally block restores the original stream.
      System.setOut(new PrintStream(output));
      try
      {
        Class evalClass = Class.forName("com.rsa.eval.a");
        Object evaluator = evalClass.newInstance();
        // The String class object is looked up once and cached in stringClass.
        stringClass = stringClass == null ? classForName("java.lang.String") : stringClass;

        Class[] stringParameter = { stringClass };
        // Methods are found by exact name and parameter types. A missing method, a failed
        // instantiation or an exception thrown by a call all end in the catch below.
        evalClass.getMethod("ae", stringParameter).invoke(evaluator, new Object[] { "EVALUATION-BUILD BSAFE 6.3.2.0 17-May-2007" });
        evalClass.getMethod("aa", stringParameter).invoke(evaluator, new Object[] { getBuildInfo() });
        evalClass.getMethod("aa", new Class[0]).invoke(evaluator, new Object[0]);
        evalClass.getMethod("aa", new Class[] { Boolean.TYPE }).invoke(evaluator, new Object[] { Boolean.TRUE });

        return output.toString();
      }
      catch (Exception e) {
        // The cause is discarded, so callers see only this fixed message.
        throw new RuntimeException("Evaluation License Invalid");
      }
    }
    finally {
      // Runs on every exit path, including the RuntimeException above.
      System.setOut(originalOut);
    }
  }

  static Class stringClass;
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
