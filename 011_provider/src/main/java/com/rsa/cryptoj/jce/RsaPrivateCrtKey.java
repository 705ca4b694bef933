/*
 * Presents a provider-internal RSA private key as a JCA RSAPrivateCrtKey. Each getter turns a
 * stored component's octet string into a non-negative BigInteger. Every getter except
 * getPrivateExponent returns null when the key lacks CRT information, so callers must handle null,
 * even for the modulus. The nested Pkcs11PrivateKey adds device operations by casting the held key
 * to Pkcs11DeviceKey, and it turns CryptoException into SecurityException.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoException;
import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.PrivateKey;
import com.rsa.crypto.RSAPrivateKey;
import com.rsa.crypto.ncm.key.Pkcs11DeviceKey;
import com.rsa.jsafe.provider.PKCS11Key;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

class RsaPrivateCrtKey extends AbstractPrivateKey implements RSAPrivateCrtKey {
   RsaPrivateCrtKey(PrivateKey privateKey, CryptoModule cryptoModule) {
      super(privateKey, cryptoModule);
   }

   public BigInteger getModulus() {
      // BigInteger(1, bytes) reads the octets as unsigned big-endian, so a high first byte never
      // makes the value negative. For example, the bytes 0x80 0x01 give 32769.
      return !((RSAPrivateKey)this.key).hasCRTInfo()?null:new BigInteger(1, ((RSAPrivateKey)this.key).getN().toOctetString());
   }

   public BigInteger getPrivateExponent() {
      // No CRT check here, so the private exponent is returned even when every other getter
      // returns null.
      return new BigInteger(1, ((RSAPrivateKey)this.key).getD().toOctetString());
   }

   public BigInteger getPublicExponent() {
      return !((RSAPrivateKey)this.key).hasCRTInfo()?null:new BigInteger(1, ((RSAPrivateKey)this.key).getE().toOctetString());
   }

   public BigInteger getPrimeP() {
      return !((RSAPrivateKey)this.key).hasCRTInfo()?null:new BigInteger(1, ((RSAPrivateKey)this.key).getP().toOctetString());
   }

   public BigInteger getPrimeQ() {
      return !((RSAPrivateKey)this.key).hasCRTInfo()?null:new BigInteger(1, ((RSAPrivateKey)this.key).getQ().toOctetString());
   }

   public BigInteger getPrimeExponentP() {
      return !((RSAPrivateKey)this.key).hasCRTInfo()?null:new BigInteger(1, ((RSAPrivateKey)this.key).getExpP().toOctetString());
   }

   public BigInteger getPrimeExponentQ() {
      return !((RSAPrivateKey)this.key).hasCRTInfo()?null:new BigInteger(1, ((RSAPrivateKey)this.key).getExpQ().toOctetString());
   }

   public BigInteger getCrtCoefficient() {
      return !((RSAPrivateKey)this.key).hasCRTInfo()?null:new BigInteger(1, ((RSAPrivateKey)this.key).getCoeff().toOctetString());
   }

   @Override
   public byte[] getEncoded() {
      return DsaKeyEncoder.encodePrivateKey((RSAPrivateKey)this.key);
   }

   /**
    * The device methods cast the held key to Pkcs11DeviceKey, so this subclass must be built
    * around such a key. Any other key fails with ClassCastException at the first device call.
    */
   static final class Pkcs11PrivateKey extends RsaPrivateCrtKey implements PKCS11Key {
      public Pkcs11PrivateKey(PrivateKey privateKey, CryptoModule cryptoModule) {
         super(privateKey, cryptoModule);
      }

      public byte[] getManufacturerId() {
         return ((Pkcs11DeviceKey)this.key).getManufacturerID();
      }

      public byte[] getKeyId() throws SecurityException {
         Pkcs11DeviceKey deviceKey = (Pkcs11DeviceKey)this.key;

         try {
            // The device's key ID is converted from ByteEncoder's input format to its output
            // format before it is returned.
            return ByteEncoder.convert(deviceKey.getKeyID(), ByteEncoder.INPUT_FORMAT, ByteEncoder.OUTPUT_FORMAT);
         } catch (CryptoException e) {
            throw new SecurityException(e);
         }
      }

      public void delete() throws SecurityException {
         Pkcs11DeviceKey deviceKey = (Pkcs11DeviceKey)this.key;

         try {
            deviceKey.deleteKeyFromDevice();
         } catch (CryptoException e) {
            throw new SecurityException(e);
         }
      }

      @Override
      public byte[] getEncoded() {
         // The inherited encoding, which may be null, is handed to NativeKeyFactory together with
         // this key to produce the bytes returned.
         return NativeKeyFactory.encodeKey(super.getEncoded(), this);
      }

      @Override
      public String getFormat() {
         // When the inherited encoding is null, the key reports the format "PKCS11Key" instead of
         // the inherited format.
         return super.getEncoded() == null?"PKCS11Key":super.getFormat();
      }
   }
}
