/*
 * Resolves the mode and padding parts of a cipher transformation, where a name may carry
 * dash-separated numeric parameters. Both lookups use the text before the first dash.
 * getModeEngine then parses the remaining tokens into ints and hands them to the engine's process
 * method, while paddingFor ignores any parameters. Lookup and parameter failures become
 * NoSuchAlgorithmException or NoSuchPaddingException, with the full input in the message.
 */
package com.rsa.cryptoj.provider;

import java.security.NoSuchAlgorithmException;
import java.util.StringTokenizer;

import javax.crypto.NoSuchPaddingException;

public class ModeResolver
{
  // Parses the numeric parameters following the name, e.g. "NAME-8-0x10".
  private static int[] parseParams(String paramString)
    throws SecurityParamException
  {
    StringTokenizer localStringTokenizer = new StringTokenizer(paramString, "-");
    
    // One slot per token after the name: "NAME-8-0x10" has 3 tokens, giving {8, 16}.
    // StringTokenizer skips empty tokens, so "NAME--8" parses like "NAME-8".
    int[] arrayOfInt = new int[localStringTokenizer.countTokens() - 1];
    
    // Skips the name token itself.
    localStringTokenizer.nextToken();
    int i = 0;
    while (i < arrayOfInt.length)
    {
      int j = 10;
      String str = localStringTokenizer.nextToken();
      // A 0x or 0X prefix selects radix 16, otherwise radix 10; a minus sign can never reach here
      // because it is the delimiter.
      if ((str.startsWith("0x")) || (str.startsWith("0X")))
      {
        j = 16;
        str = str.substring(2, str.length());
      }
      try
      {
        arrayOfInt[i] = Integer.parseInt(str, j);
      }
      catch (NumberFormatException localNumberFormatException)
      {
        throw new SecurityParamException(localNumberFormatException.getMessage());
      }
      i++;
    }
    return arrayOfInt;
  }
  
  public static BlockCipherEngine getModeEngine(String paramString, FipsContext paramFipsContext)
    throws NoSuchAlgorithmException
  {
    String str = baseName(paramString);
  
    // A null engine from the lookup means the mode name is unknown.
    BlockCipherEngine localDirection = ModeEngineFactory.selectByName(str).createDirection(paramFipsContext);
    
    if (localDirection != null)
    {
      // Parameters are applied even when there are none; "NAME" alone passes an empty array to
      // process.
      applyParams(paramString, localDirection);
    }
    else {
      throw new NoSuchAlgorithmException("Invalid Transformation. Feedback Mode Is Unknown: " + paramString);
    }
    return localDirection;
  }
  
  public static SecureRandomSource paddingFor(String paramString, FipsContext paramFipsContext)
    throws NoSuchPaddingException
  {
    String str = baseName(paramString);
  
    SecureRandomSource localSecureRandomSource = ImplementationSelector.selectByName(str).createWith(paramFipsContext);
    if (localSecureRandomSource == null)
    {
      throw new NoSuchPaddingException("Invalid Transformation. Symmetric Padding Scheme Is Unknown: " + paramString);
    }
    return localSecureRandomSource;
  }
  
  private static void applyParams(String paramString, IntArrayProcessor paramIntArrayProcessor)
    throws NoSuchAlgorithmException
  {
    try
    {
      int[] arrayOfInt = parseParams(paramString);
      
      paramIntArrayProcessor.process(arrayOfInt);
    }
    catch (SecurityParamException localSecurityParamException)
    {
      throw new NoSuchAlgorithmException("Invalid Transformation. Invalid Parameters: " + localSecurityParamException.getMessage());
    }
  }
  
  private static String baseName(String paramString)
  {
    int i = paramString.indexOf("-");
    
    // Without a dash the whole string is the name.
    String str = i != -1 ? paramString.substring(0, i) : paramString;
    
    return str;
  }
}
