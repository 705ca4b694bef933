/*
 * Represents the 256-bit AES variant, fixing name and key size in the constructor; hasFlag,
 * getWordAt and getMaxLength all answer from that key size.
 */
package com.rsa.cryptoj.provider;

final class Aes256KeyGenerator extends AesCipherBase {
   Aes256KeyGenerator() {
      super("AES256", 256);
   }

   public AlgorithmBase getKeyType() {
      return CipherAlgorithm.AES256;
   }

   public boolean hasFlag(int flag) {
      return flag == this.keySize;
   }

   public int getWordAt(int index) {
      return this.keySize;
   }

   public int getMaxLength() {
      return this.keySize;
   }
}
