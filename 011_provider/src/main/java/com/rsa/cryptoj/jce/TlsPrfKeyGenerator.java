/*
 * Produces TLS PRF output as a SecretKey through the JCA KeyGenerator interface. The only init
 * form that can succeed takes a parameter spec: it reads the secret, label, seed and output length
 * from the JDK's TlsPrfParameterSpec by reflection into a PrfParams, then marks the generator
 * initialized. The two init forms without a spec always throw. engineGenerateKey passes the secret
 * bytes, the UTF-8 label, the seed and the length to TlsPrfFunction, together with the provider
 * context and extension list, and wraps the result as a "TlsPrf" key.
 */
package com.rsa.cryptoj.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.PrivilegedAction;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class TlsPrfKeyGenerator extends KeyGeneratorSpi {
   /**
    * Replaced only through setParams, after loadSpec has read all four values.
    */
   private PrfParams params;
   /**
    * Set by the first successful spec init and never cleared, so a later init that fails leaves
    * the earlier parameters in use.
    */
   private boolean initialized;
   private final ProviderContext context;
   private final List<AlgorithmEntry> extensions;
   private static final String UTF8_NAME = "UTF8";
   private static final String TLS_PRF_NAME = "TlsPrf";
   private static final String PRF_ERROR = "Could not generate PRF.";
   private static final String RAW_FORMAT_ERROR = "Key encoding format must be RAW.";
   private static final String INIT_ERROR = "TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.";

   public TlsPrfKeyGenerator(ProviderContext context, List<AlgorithmEntry> extensions) {
      this.context = context;
      this.extensions = extensions;
   }

   @Override
   protected void engineInit(SecureRandom random) {
      throw new InvalidParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
   }

   @Override
   protected void engineInit(int keySize, SecureRandom random) {
      throw new InvalidParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
   }

   @Override
   protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
      // A CustomParamSpec returns at once, without loading parameters or setting initialized. A
      // generator set up only this way still throws on key generation, and one initialized earlier
      // keeps its old parameters.
      if(spec instanceof CustomParamSpec) {
         return;
      }
      this.loadSpec(spec);
      this.initialized = true;
   }

   @Override
   protected SecretKey engineGenerateKey() {
      if(!this.initialized) {
         throw new IllegalStateException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
      } else {
         try {
            SecretKey secret = this.params.getSecret();
            // A null secret is passed on as null bytes rather than rejected, which matches
            // loadSpec checking the format only when a secret is present.
            byte[] secretBytes = secret != null?secret.getEncoded():null;
            byte[] label = this.params.getLabel().getBytes("UTF8");
            int outputLength = this.params.getOutputLength();
            byte[] output = TlsPrfFunction.compute(secretBytes, label, this.params.getSeed(), outputLength, this.context, this.extensions);
            return new SecretKeySpec(output, "TlsPrf");
         } catch (UnsupportedEncodingException e) {
            // Failure to encode the label as UTF-8 becomes a ProviderException with a fixed
            // message.
            throw new ProviderException("Could not generate PRF.");
         }
      }
   }

   // the JDK-internal TlsPrfParameterSpec is read reflectively
   private void loadSpec(final AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException {
      final Class specClass;
      try {
         // The spec class is looked up by name at run time; if it cannot be loaded, every spec is
         // rejected with the same message.
         specClass = Class.forName("sun.security.internal.spec.TlsPrfParameterSpec");
      } catch (ClassNotFoundException e) {
         throw new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
      }

      if(!specClass.isInstance(spec)) {
         throw new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
      } else {
         // The reflective reads run inside doPrivileged. Failures are returned from the action as
         // an exception object and thrown after it ends, because run cannot throw checked
         // exceptions.
         InvalidAlgorithmParameterException error = (InvalidAlgorithmParameterException)AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
               try {
                  // Each getter is taken as the first declared method with the matching name,
                  // without checking parameters. If a name is absent, the getter stays null, and
                  // invoking it raises NullPointerException, which the catch below turns into the
                  // init error.
                  Method[] methods = specClass.getDeclaredMethods();

                  Method secretGetter = null;
                  for(int i = 0; i < methods.length; ++i) {
                     if(methods[i].getName().equals("getSecret")) {
                        secretGetter = methods[i];
                        break;
                     }
                  }

                  SecretKey secret = (SecretKey)secretGetter.invoke(spec, new Object[0]);
                  // A secret in any format other than RAW is rejected; a null secret passes
                  // through.
                  if(secret != null && !"RAW".equals(secret.getFormat())) {
                     return new InvalidAlgorithmParameterException("Key encoding format must be RAW.");
                  } else {
                     Method labelGetter = null;
                     for(int i = 0; i < methods.length; ++i) {
                        if(methods[i].getName().equals("getLabel")) {
                           labelGetter = methods[i];
                           break;
                        }
                     }

                     String label = (String)labelGetter.invoke(spec, new Object[0]);

                     Method seedGetter = null;
                     for(int i = 0; i < methods.length; ++i) {
                        if(methods[i].getName().equals("getSeed")) {
                           seedGetter = methods[i];
                           break;
                        }
                     }

                     byte[] seed = (byte[])((byte[])seedGetter.invoke(spec, new Object[0]));

                     Method outputLengthGetter = null;
                     for(int i = 0; i < methods.length; ++i) {
                        if(methods[i].getName().equals("getOutputLength")) {
                           outputLengthGetter = methods[i];
                           break;
                        }
                     }

                     int outputLength = ((Integer)outputLengthGetter.invoke(spec, new Object[0])).intValue();
                     // Parameters are stored only after all four getters have succeeded, so a
                     // failure partway through leaves the earlier state untouched.
                     TlsPrfKeyGenerator.this.setParams(new PrfParams(secret, label, seed, outputLength));
                     return null;
                  }
               } catch (IllegalAccessException e) {
                  return new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
               } catch (InvocationTargetException e) {
                  return new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
               } catch (NullPointerException e) {
                  return new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.");
               }
            }
         });
         // A null result means the parameters were stored.
         if(error != null) {
            throw error;
         }
      }
   }

   void setParams(PrfParams params) {
      this.params = params;
   }
}
