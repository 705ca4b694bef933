/*
 * Service entry that creates implementation objects by reflection, always through a
 * single-argument FipsContext constructor given the context stored at registration. Lookup and
 * construction exceptions are remapped: security and constructor failures become a
 * SecurityException carrying only a message, a missing class becomes NoSuchAlgorithmException, and
 * anything else becomes Error.
 */
package com.rsa.cryptoj.provider;

import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;

public class ProviderService extends Provider.Service {
   private static final Class[] CONSTRUCTOR_PARAMS;
   private FipsContext context;
   static Class contextClass;

   public ProviderService(Provider provider, String type, String algorithm, String className, FipsContext context, String[] aliases) {
      // Arrays.asList needs a non-null aliases array; no attributes are registered.
      super(provider, type, algorithm, className, Arrays.asList(aliases), null);
      this.context = context;
   }

   public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
      Object instance;
      try {
         // Uses the single FipsContext-argument constructor with the stored context. constructorParameter
         // is ignored.
         instance = Class.forName(this.getClassName()).getConstructor(CONSTRUCTOR_PARAMS).newInstance(this.context);
      } catch (SecurityException e) {
         throw new SecurityException(e.getMessage());
      } catch (InvocationTargetException e) {
         // Only the message of the constructor's own exception is passed on; its type and stack
         // trace are lost.
         Throwable targetException = e.getTargetException();
         throw new SecurityException(targetException.getMessage());
      } catch (ClassNotFoundException e) {
         throw new NoSuchAlgorithmException((new StringBuffer()).append("Cannot construct object for provider").append(this.getProvider().getName()).toString());
      } catch (Exception e) {
         // Includes NoSuchMethodException when the class has no FipsContext constructor, as well
         // as access and instantiation failures.
         throw new Error("Error constructing provider implementation classes");
      }

      return instance;
   }

   /**
    * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // The context class FipsContext is resolved once, at class load.
      CONSTRUCTOR_PARAMS = new Class[]{contextClass == null ? (contextClass = FipsContext.class) : contextClass};
   }
}
