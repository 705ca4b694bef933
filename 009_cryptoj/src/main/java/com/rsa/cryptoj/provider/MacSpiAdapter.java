/*
 * Adapts an HMAC engine to the JCE MacSpi contract. The constructor joins an HMAC engine with the
 * Java-implementation digest factory for the given algorithm into one CipherState, which every
 * later call goes through. engineInit turns the key into a BigNumber, initializes the state with
 * it and wipes that BigNumber; update and doFinal forward to the state, with doFinal resetting it
 * after each result. Internal CryptoRuntimeExceptions surface as InvalidKeyException during init
 * and IllegalStateException afterward.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.MacEngineProvider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;
import javax.crypto.SecretKey;

public class MacSpiAdapter extends MacSpi implements Cloneable {
   private CipherState macEngine;
   private static final String INVALID_KEY_MESSAGE = "Invalid key";
   protected FipsContext context;

   public MacSpiAdapter(CurveId algorithm, FipsContext context) {
      // The integrity check runs before any engine is built.
      JsafeJCE.ensureSelfIntegrity(true);
      macEngine = CipherStateFactory.create(MacEngineProvider.getInstance(MacType.HMAC)
              .createEngine(context), EngineFactory3.resolveFactory(algorithm, ImplementationType.JAVA).createWithContext(context));
      this.context = context;
   }

   /**
    * The MAC length reported is the engine's block size.
    */
   public int engineGetMacLength() {
      return macEngine.getBlockSize();
   }

   public Object clone() throws CloneNotSupportedException {
      MacSpiAdapter spi;
      try {
         spi = (MacSpiAdapter)super.clone();
      } catch (CloneNotSupportedException e) {
         // super.clone cannot fail since the class implements Cloneable, so reaching here is an
         // internal error.
         throw new Error("Object.clone() unexpectedly threw CloneNotSupportedException.");
      }

      // The clone gets the result of IntArrays.cloneOf instead of the engine reference that
      // super.clone copied.
      spi.macEngine = (CipherState) IntArrays.cloneOf(macEngine);
      return spi;
   }

   public void engineInit(Key key, AlgorithmParameterSpec spec) throws InvalidKeyException {
      // An EmptySpec wipes the engine state instead of taking a key; the key argument is then not
      // looked at.
      if (spec instanceof EmptySpec) {
         resetEngine();
      } else if (key == null) {
         throw new InvalidKeyException("Invalid key");
      } else {
         try {
            BigNumber bigNumber;
            if (key instanceof SecretKeyImpl) {
               // Key material of this provider's own key type is cloned, so the wipe below acts on
               // the clone rather than the key object.
               bigNumber = (BigNumber)((SecretKeyImpl)key).getKeyMaterial().clone();
            } else {
               if (!(key instanceof SecretKey)) {
                  throw new InvalidKeyException("Invalid key");
               }

               // Any other SecretKey is taken by its encoded bytes, loaded into a fresh HMAC key
               // object for this context.
               byte[] encoded = key.getEncoded();
               bigNumber = Mode.getInstance(CipherAlgorithm.HMAC, ImplementationType.JAVA).create(context);
               bigNumber.appendBytes(encoded, 0, encoded.length);
            }

            this.macEngine.initEncrypt(bigNumber, null);
            // The key copy is wiped as soon as the engine has been initialized with it.
            ArrayWiper.wipe(bigNumber);
         } catch (CryptoRuntimeException e) {
            throw new InvalidKeyException(e.getMessage());
         }
      }
   }

   public void engineUpdate(byte[] input, int offset, int length) {
      try {
         macEngine.update(input, offset, length);
      } catch (CryptoRuntimeException e) {
         throw new IllegalStateException(e.getMessage(), e);
      }
   }

   public void engineUpdate(byte input) {
      engineUpdate(new byte[]{input}, 0, 1);
   }

   public byte[] engineDoFinal() {
      byte[] output = new byte[macEngine.getBlockSize()];

      try {
         output = macEngine.doFinal();
         // Reset after the result is taken, so the next update starts a new MAC.
         macEngine.reset();
         return output;
      } catch (CryptoRuntimeException e) {
         throw new IllegalStateException(e.getMessage(), e);
      }
   }

   public void engineReset() {
      try {
         // A failure during reset is swallowed, so engineReset never throws
         // CryptoRuntimeException.
         macEngine.reset();
      } catch (CryptoRuntimeException e) {
         return;
      }
   }

   private void resetEngine() {
      ArrayWiper.wipe(macEngine);
   }
}
