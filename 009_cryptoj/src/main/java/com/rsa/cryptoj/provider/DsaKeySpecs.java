/*
 * Converts between DSA keys and their JCA specs and the library's four-part byte form {p, q, g, y}
 * for public keys or {p, q, g, x} for private keys. The encode methods take specs or JCA keys
 * apart into unsigned byte parts with BigIntegerCodec. The keySpec methods rebuild specs, either
 * from the library's own key objects, whose parts are read as unsigned big-endian numbers, or from
 * standard JCA DSA key interfaces. Any other input type ends in InvalidKeySpecException.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.Key;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.List;

public class DsaKeySpecs extends KeyParser {
   public DsaKeySpecs() {
      this(DefaultRandom.getDefault());
   }

   public DsaKeySpecs(FipsContext fipsContext) {
      super("DSA", fipsContext);
   }

   protected byte[][] encodeKeySpec(KeySpec keySpec) throws InvalidKeySpecException {
      if(keySpec instanceof DSAPublicKeySpec) {
         DSAPublicKeySpec dsaSpec = (DSAPublicKeySpec)keySpec;
         byte[] p = BigIntegerCodec.encode(dsaSpec.getP());
         byte[] q = BigIntegerCodec.encode(dsaSpec.getQ());
         byte[] g = BigIntegerCodec.encode(dsaSpec.getG());
         byte[] y = BigIntegerCodec.encode(dsaSpec.getY());
         return new byte[][]{p, q, g, y};
      } else {
         throw new InvalidKeySpecException("Key spec is not DSA.");
      }
   }

   /**
    * formatName is an output parameter: it is emptied and then set to "DSAPrivateKey" so the
    * caller learns which format the returned parts are in.
    */
   protected byte[][] encodeKeySpecWithName(KeySpec keySpec, StringBuffer formatName) throws InvalidKeySpecException {
      if(keySpec instanceof DSAPrivateKeySpec) {
         DSAPrivateKeySpec dsaSpec = (DSAPrivateKeySpec)keySpec;
         formatName.setLength(0);
         formatName.insert(0, "DSAPrivateKey");
         byte[] p = BigIntegerCodec.encode(dsaSpec.getP());
         byte[] q = BigIntegerCodec.encode(dsaSpec.getQ());
         byte[] g = BigIntegerCodec.encode(dsaSpec.getG());
         byte[] x = BigIntegerCodec.encode(dsaSpec.getX());
         return new byte[][]{p, q, g, x};
      } else {
         throw new InvalidKeySpecException("Key spec is not DSA.");
      }
   }

   /**
    * Throws ClassCastException for a key that is not a DSAPublicKey, so callers must check the
    * type first.
    */
   protected byte[][] encodeKeyPublic(Key key) {
      DSAPublicKey dsaKey = (DSAPublicKey)key;
      DSAParams dsaParams = dsaKey.getParams();
      byte[] p = BigIntegerCodec.encode(dsaParams.getP());
      byte[] q = BigIntegerCodec.encode(dsaParams.getQ());
      byte[] g = BigIntegerCodec.encode(dsaParams.getG());
      byte[] y = BigIntegerCodec.encode(dsaKey.getY());
      return new byte[][]{p, q, g, y};
   }

   protected byte[][] encodeKeyPrivate(Key key) {
      DSAPrivateKey dsaKey = (DSAPrivateKey)key;
      DSAParams dsaParams = dsaKey.getParams();
      byte[] p = BigIntegerCodec.encode(dsaParams.getP());
      byte[] q = BigIntegerCodec.encode(dsaParams.getQ());
      byte[] g = BigIntegerCodec.encode(dsaParams.getG());
      byte[] x = BigIntegerCodec.encode(dsaKey.getX());
      return new byte[][]{p, q, g, x};
   }

   protected KeySpec keySpecOfClass(Key key) throws InvalidKeySpecException {
      // Library keys are read from their raw parts in p, q, g, y order, and the sign byte of 1
      // keeps values with a high top bit positive.
      if(key instanceof AbstractEncodedPublicKey) {
         AbstractEncodedPublicKey bCryptoKey = (AbstractEncodedPublicKey)key;
         byte[][] keyParts = bCryptoKey.getKey().getParts();
         BigInteger p = new BigInteger(1, keyParts[0]);
         BigInteger q = new BigInteger(1, keyParts[1]);
         BigInteger g = new BigInteger(1, keyParts[2]);
         BigInteger y = new BigInteger(1, keyParts[3]);
         return new DSAPublicKeySpec(y, p, q, g);
      } else if(key instanceof DSAPublicKey) {
         DSAPublicKey jsafeJavaDsaKey = (DSAPublicKey)key;
         BigInteger y = jsafeJavaDsaKey.getY();
         DSAParams dsaParams = jsafeJavaDsaKey.getParams();
         BigInteger p = dsaParams.getP();
         BigInteger q = dsaParams.getQ();
         BigInteger g = dsaParams.getG();
         return new DSAPublicKeySpec(y, p, q, g);
      } else {
         throw new InvalidKeySpecException("Key spec does not match the key.");
      }
   }

   protected KeySpec keySpecOfName(Key key, String formatName) throws InvalidKeySpecException {
      if(key instanceof PrivateKeyBase) {
         PrivateKeyBase bCryptoKey = (PrivateKeyBase)key;
         CipherMarker secretKey = bCryptoKey.getKey();
         byte[][] keyParts = secretKey.getParts();
         // The key object is reset once its parts have been read, so all later values in this
         // branch come from the local keyParts array.
         secretKey.reset();
         BigInteger p = new BigInteger(1, keyParts[0]);
         BigInteger q = new BigInteger(1, keyParts[1]);
         BigInteger g = new BigInteger(1, keyParts[2]);
         BigInteger x = new BigInteger(1, keyParts[3]);

         // Zeroes the private value's bytes once x has been built, so the raw secret does not stay
         // in that array.
         for(int i = 0; i < keyParts[3].length; ++i) {
            keyParts[3][i] = 0;
         }

         return new DSAPrivateKeySpec(x, p, q, g);
      } else if(key instanceof DSAPrivateKey) {
         DSAPrivateKey jsafeJavaKey = (DSAPrivateKey)key;
         DSAParams dsaParams = jsafeJavaKey.getParams();
         BigInteger g = dsaParams.getG();
         BigInteger p = dsaParams.getP();
         BigInteger q = dsaParams.getQ();
         BigInteger x = jsafeJavaKey.getX();
         return new DSAPrivateKeySpec(x, p, q, g);
      } else {
         throw new InvalidKeySpecException("Key spec does not match the key.");
      }
   }

   protected boolean isAlgorithmCompatible(Key key) {
      // A null key is incompatible, and otherwise only the exact algorithm name "DSA" is accepted.
      return key == null?false:key.getAlgorithm().equals("DSA");
   }

   protected List getSupportedSpecs() {
      // The list is built on the first call and then cached in the field, so every later call
      // returns the same list instance.
      if(this.supportedAlgorithms == null) {
         this.supportedAlgorithms = new ArrayList();
         this.supportedAlgorithms.add("java.security.spec.DSAPrivateKeySpec");
      }

      return this.supportedAlgorithms;
   }

   protected String getAlgorithmName() {
      return "java.security.spec.DSAPublicKeySpec";
   }
}
