/*
 * A PrivilegedAction that reads the secret, label, seed and output length from a parameter spec by
 * reflection, builds a KdfParameterSpec from them and passes it to the generator's setParams. run
 * returns null on success; on failure it returns an InvalidAlgorithmParameterException rather than
 * throwing it, so callers must inspect the result.
 */
package com.rsa.cryptoj.provider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedAction;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;

final class TlsPrfSpecExtractor
  implements PrivilegedAction
{
  private final Class specClass;
  private final AlgorithmParameterSpec spec;
  private final TlsPrfKeyGenerator generator;
  
  TlsPrfSpecExtractor(TlsPrfKeyGenerator gen, Class cl, AlgorithmParameterSpec spec)
  {
    this.generator = gen;
    this.specClass = cl;
    this.spec = spec;
  }
  
  public Object run()
  {
    try
    {
      // getDeclaredMethods lists only the methods declared on specClass itself, not inherited
      // ones; the first method with a matching name is used, whatever its parameters.
      Method[] methods = this.specClass.getDeclaredMethods();
      Method method = null;
      for (int midx = 0; midx < methods.length; midx++) {
        if (methods[midx].getName().equals("getSecret"))
        {
          method = methods[midx];
          break;
        }
      }
      // If no getter was found, method is null and the call raises NullPointerException, which is
      // reported with the .5 message; a getter that returns another type raises
      // ClassCastException, which is not caught here.
      SecretKey secret = (SecretKey)method.invoke(this.spec, null);
      method = null;
      for (int midx = 0; midx < methods.length; midx++) {
        if (methods[midx].getName().equals("getLabel"))
        {
          method = methods[midx];
          break;
        }
      }
      String label = (String)method.invoke(this.spec, null);
      method = null;
      for (int midx = 0; midx < methods.length; midx++) {
        if (methods[midx].getName().equals("getSeed"))
        {
          method = methods[midx];
          break;
        }
      }
      byte[] seed = (byte[])method.invoke(this.spec, null);
      method = null;
      for (int midx = 0; midx < methods.length; midx++) {
        if (methods[midx].getName().equals("getOutputLength"))
        {
          method = methods[midx];
          break;
        }
      }
      int outputLen = ((Integer)method.invoke(this.spec, null)).intValue();
      
      this.generator.setParams(new KdfParameterSpec(secret, label, seed, outputLen));
    }
    catch (IllegalAccessException ex)
    {
      // The trailing digit tells the causes apart: .3 means access was denied, .4 means the getter
      // itself threw, and .5 means a method was missing or a value was null.
      return new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.3");
    }
    catch (InvocationTargetException ex)
    {
      return new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.4");
    }
    catch (NullPointerException ex)
    {
      return new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.5");
    }
    return null;
  }
}
