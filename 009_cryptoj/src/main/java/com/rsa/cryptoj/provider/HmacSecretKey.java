/*
 * HMAC secret key type accepting lengths from 0 to 4096; getWordAt maps -1 to 128 and returns any
 * other argument unchanged.
 */
package com.rsa.cryptoj.provider;

final class HmacSecretKey extends AbstractSecretKey {
   HmacSecretKey() {
      super(1);
   }

   public AlgorithmBase getKeyType() {
      return CipherAlgorithm.HMAC;
   }

   public int getWordAt(int length) {
      return length == -1 ? 128 : length;
   }

   public int getMaxLength() {
      return 4096;
   }

   public int getMinLength() {
      return 0;
   }
}
