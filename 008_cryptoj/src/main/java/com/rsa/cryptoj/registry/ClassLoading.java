/*
 * Loads a class by name and turns ClassNotFoundException into an Error that carries the class
 * name, so loadClass either returns a class or throws.
 */
package com.rsa.cryptoj.registry;

public class ClassLoading
{
  private static final String REQUIRED_CLASS_MSG = "Required Class Not Available In This Version Of The JRE: ";
  
  public static Class loadClass(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {}
    throw new Error("Required Class Not Available In This Version Of The JRE: " + paramString);
  }
}
