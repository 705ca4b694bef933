/*
 * Secret-key factory for DESX that holds key material to exactly 24 bytes in both directions:
 * specs become key bytes, and keys become SecretKeySpec objects again.
 */
package com.rsa.cryptoj.provider;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class DesxKeyFactory extends AbstractSecretKeyFactory {
   public DesxKeyFactory() {
      this(DefaultRandom.getDefault());
   }

   public DesxKeyFactory(FipsContext fipsContext) {
      super(CipherAlgorithm.DESX, fipsContext);
   }

   protected byte[] keyBytesFrom(KeySpec keySpec) throws InvalidKeySpecException {
      byte[] key = super.keyBytesFrom(keySpec);
      // Fewer than 24 bytes is rejected, and longer input is cut to its first 24 bytes, so a
      // 32-byte spec keeps bytes 0 to 23.
      if(key.length < 24) {
         throw new InvalidKeySpecException("Incorrect DESX key length.");
      } else {
         if(key.length > 24) {
            byte[] temp = key;
            key = new byte[24];
            System.arraycopy(temp, 0, key, 0, 24);
         }

         return key;
      }
   }

   protected KeySpec keySpecFor(SecretKey secretKey, Class clazz) throws InvalidKeySpecException {
      // Only SecretKeySpec can be produced; any other requested class yields null instead of an
      // exception.
      if(!clazz.getName().equals("javax.crypto.spec.SecretKeySpec")) {
         return null;
      } else {
         byte[] key = secretKey.getEncoded();
         if(key.length < 24) {
            throw new InvalidKeySpecException("Key material is shorter than 24 bytes.");
         } else {
            return new SecretKeySpec(key, 0, 24, "DESX");
         }
      }
   }
}
