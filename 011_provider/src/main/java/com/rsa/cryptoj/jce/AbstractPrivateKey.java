/*
 * Wraps a com.rsa.crypto private key and the CryptoModule that produced it behind the JCE
 * PrivateKey interface. It reports the wrapped key's algorithm name. hashCode and equals both work
 * on the bytes that the subclass returns from getEncoded, so the two always agree. Cloning gives
 * the copy its own wrapped key and keeps the same module.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;

import java.security.PrivateKey;
import java.util.Arrays;
import java.util.zip.CRC32;

public abstract class AbstractPrivateKey implements ExportableKey, Cloneable, PrivateKey {
   protected com.rsa.crypto.PrivateKey key;
   private CryptoModule cryptoModule;

   AbstractPrivateKey(com.rsa.crypto.PrivateKey key, CryptoModule cryptoModule) {
      this.key = key;
      this.cryptoModule = cryptoModule;
   }

   public String getAlgorithm() {
      return this.key.getAlg();
   }

   public String getFormat() {
      return "PKCS#8";
   }

   public abstract byte[] getEncoded();

   /**
    * Takes the CRC32 of the encoding and casts its 32-bit value to int, so any two keys that
    * equals accepts hash alike.
    */
   @Override
   public int hashCode() {
      CRC32 crc = new CRC32();
      crc.update(this.getEncoded());
      return (int)crc.getValue();
   }

   @Override
   public final boolean equals(Object other) {
      // Any PrivateKey matches, including one from another provider, as long as its encoding is
      // equal byte for byte; equals is final so subclasses cannot narrow this.
      if (other != null && other instanceof PrivateKey) {
         if (this == other) {
            return true;
         } else {
            PrivateKey otherKey = (PrivateKey)other;
            return Arrays.equals(this.getEncoded(), otherKey.getEncoded());
         }
      } else {
         return false;
      }
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      AbstractPrivateKey copy = (AbstractPrivateKey)super.clone();
      // super.clone leaves both objects pointing at one wrapped key, so the copy gets that key's
      // clone in its place.
      copy.key = (com.rsa.crypto.PrivateKey)this.key.clone();
      copy.cryptoModule = this.cryptoModule;
      return copy;
   }

   public void clearKey() {
      this.key.clearSensitiveData();
   }

   public com.rsa.crypto.PrivateKey getKey() {
      return this.key;
   }

   public CryptoModule getCryptoModule() {
      return this.cryptoModule;
   }
}
