/*
 * Privileged action that reads major and minor version numbers from a parameter spec by reflection
 * and hands them to a TlsRsaPremasterKeyGenerator as an IntPairParameterSpec. run returns null on
 * success. On any failure it returns an InvalidAlgorithmParameterException rather than throwing
 * it, so the caller must inspect the result.
 */
package com.rsa.cryptoj.provider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedAction;
import java.security.spec.AlgorithmParameterSpec;

final class PremasterVersionAction
  implements PrivilegedAction
{
  /**
   * Its declared methods are searched, and getDeclaredMethods skips inherited ones, so both
   * getters must be declared in this class itself.
   */
  private final Class targetClass;
  private final AlgorithmParameterSpec parameterSpec;
  private final TlsRsaPremasterKeyGenerator consumer;
  
  PremasterVersionAction(TlsRsaPremasterKeyGenerator consumer, Class targetClass, AlgorithmParameterSpec parameterSpec)
  {
    this.consumer = consumer;
    this.targetClass = targetClass;
    this.parameterSpec = parameterSpec;
  }
  
  public Object run()
  {
    try
    {
      // Reads the protocol version from the spec through reflection.
      Method[] declaredMethods = this.targetClass.getDeclaredMethods();
      Method majorGetter = null;
      for (int i = 0; i < declaredMethods.length; i++) {
        if (declaredMethods[i].getName().equals("getMajorVersion"))
        {
          majorGetter = declaredMethods[i];
          break;
        }
      }
      // If no getter was found, this is null and invoke throws NullPointerException, which a catch
      // below turns into the returned exception. The null argument array means a no-argument call,
      // and the value must be an Integer.
      int major = ((Integer)majorGetter.invoke(this.parameterSpec, null)).intValue();
      
      Method minorGetter = null;
      for (int i = 0; i < declaredMethods.length; i++) {
        if (declaredMethods[i].getName().equals("getMinorVersion"))
        {
          minorGetter = declaredMethods[i];
          break;
        }
      }
      int minor = ((Integer)minorGetter.invoke(this.parameterSpec, null)).intValue();
      // This is reached only when both getters succeed.
      this.consumer.setSource(new IntPairParameterSpec(major, minor));
      return null;
    } catch (IllegalAccessException e) {
      return new InvalidAlgorithmParameterException("TlsRsaPremasterSecretGenerator must be initialized using a TlsRsaPremasterSecretParameterSpec.");
    } catch (InvocationTargetException e) {
      return new InvalidAlgorithmParameterException("TlsRsaPremasterSecretGenerator must be initialized using a TlsRsaPremasterSecretParameterSpec.");
    } catch (NullPointerException e) {
      return new InvalidAlgorithmParameterException("TlsRsaPremasterSecretGenerator must be initialized using a TlsRsaPremasterSecretParameterSpec.");
    } catch (Exception e) {
      return new InvalidAlgorithmParameterException("TlsRsaPremasterSecretGenerator must be initialized using a TlsRsaPremasterSecretParameterSpec.");
    }
  }
}
