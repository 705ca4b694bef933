/*
 * Diffie-Hellman key agreement support that turns a DHParameterSpec into an encoded parameter set
 * of three parts (p, g, exponent size) and turns a peer's public value plus those parameters into
 * a public-key object. setParams keeps the first parameter set it sees as a private clone, and
 * later keys must pass parametersMatch against it. Both generateParams and deriveSecret build
 * their objects through the shared options field, and any InvalidStateException is turned into an
 * exception or a null result.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.interfaces.DHKey;
import javax.crypto.spec.DHParameterSpec;

public class DhParameterSpecs extends KeyAgreementBase implements Cloneable {
   private static final String PARAMETERS_FORMAT = "DHParameters";
   private static final String PUBLIC_KEY_FORMAT = "DHPublicKey";
   private static final String ALGORITHM_NAME = "DH";

   public DhParameterSpecs() {
      this(DefaultRandom.getDefault());
   }

   public DhParameterSpecs(FipsContext fipsContext) {
      super(CurveDefaults.DH, "DH", fipsContext);
   }

   protected ECParamSet generateParams(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
      if(!(params instanceof DHParameterSpec)) {
         throw new InvalidAlgorithmParameterException("System parameters not for Diffie-Hellman.");
      } else {
         DHParameterSpec diffieSpec = (DHParameterSpec)params;
         BigInteger p = diffieSpec.getP();
         byte[] pBytes = BigIntegerCodec.encode(p);
         byte[] gBytes = BigIntegerCodec.encode(diffieSpec.getG());
         // A private-value length of zero means unspecified, so one less than the bit length of p
         // is used instead.
         int exponentSize = diffieSpec.getL();
         if(exponentSize == 0) {
            exponentSize = p.bitLength() - 1;
         }

         // Writes the exponent size big-endian into four bytes, least significant byte first from
         // the end; for a 2048-bit p with L of 0, 2047 becomes {0, 0, 0x07, 0xFF}.
         byte[] exp = new byte[4];
         int index = 3;

         while(exponentSize > 0) {
            exp[index--] = (byte)exponentSize;
            exponentSize >>>= 8;
         }

         byte[][] encoding = new byte[][]{pBytes, gBytes, exp};

         try {
            ECParamSet paramSet = ImplementationSelector2.forSpec(KeyAlgorithm.DH).createInstance(this.options);
            paramSet.setEncoded("DHParameters", encoding);
            return paramSet;
         } catch (InvalidStateException ex) {
            throw new InvalidAlgorithmParameterException("Bad Diffie-Hellman parameters.");
         }
      }
   }

   protected AlgorithmParameterSpec toParamSpec(Key key) throws InvalidAlgorithmParameterException {
      if(!(key instanceof DHKey)) {
         throw new InvalidAlgorithmParameterException("The input key is not a Diffie-Hellman key.");
      } else {
         return ((DHKey)key).getParams();
      }
   }

   /**
    * Copies the peer value out only when it is a slice, so a whole-array call reuses the caller's
    * array without a copy.
    */
   protected AbstractEncodedPublicKey deriveSecret(ECParamSet params, byte[] encodedKey, int offset, int length) {
      try {
         byte[][] paramParts = params.getParts("DHParameters");
         byte[] keyBytes;
         if(offset == 0 && length == encodedKey.length) {
            keyBytes = encodedKey;
         } else {
            keyBytes = new byte[length];
            System.arraycopy(encodedKey, offset, keyBytes, 0, length);
         }

         // Lays out the parameter parts first and puts the peer's public value in the last of the
         // four slots for the DHPublicKey format.
         byte[][] keyParts = new byte[4][];
         System.arraycopy(paramParts, 0, keyParts, 0, paramParts.length);
         keyParts[keyParts.length - 1] = keyBytes;
         PublicKeyParams partialKey = SecurityFactory.forAlgorithm(KeyType.DH, ImplementationType.JAVA).create(this.options);
         partialKey.setComponents("DHPublicKey", keyParts);
         return AlgorithmFactory2.getInstance(KeyType.DH).create(partialKey);
      } catch (InvalidStateException ex) {
         return null;
      }
   }

   protected void setParams(ECParamSet params) throws InvalidKeyException {
      // The first parameters seen are cloned so that later changes to the caller's object cannot
      // alter them; any later set must match.
      if(this.params == null) {
         this.params = (ECParamSet)params.clone();
      } else if(!this.parametersMatch(params)) {
         throw new InvalidKeyException("Parameters from key do not match.");
      }

   }

   /**
    * Parameter sets match when they have the same number of parts, equal bytes in the first two
    * parts (p and g), and, if there is a third part, the other's exponent size is not larger than
    * the stored one.
    */
   private boolean parametersMatch(ECParamSet otherParams) {
      byte[][] otherParts = otherParams.getParts();
      byte[][] myParts = this.params.getParts();
      int count = otherParts.length;
      if(count > 2) {
         count = 2;
      }

      if(otherParts.length != myParts.length) {
         return false;
      } else {
         int i;
         for(i = 0; i < count; ++i) {
            if(!ByteUtil.arrayEquals(otherParts[i], myParts[i])) {
               return false;
            }
         }

         // After the loop i equals count, which is at most 2, so this compares the exponent-size
         // parts numerically; for example 160 against a stored 2047 passes, while 4096 fails, and
         // both temporary numbers are wiped on either path.
         if(i < otherParts.length && otherParts.length > 2) {
            KeyFactoryBase factory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
            BigNum myY = factory.createPoint();
            BigNum theirY = factory.createPoint();
            myY.setBytes(myParts[2], 0, myParts[2].length);
            theirY.setBytes(otherParts[2], 0, otherParts[2].length);
            if(theirY.compareTo(myY) > 0) {
               ArrayWiper.wipe(myY);
               ArrayWiper.wipe(theirY);
               return false;
            }

            ArrayWiper.wipe(myY);
            ArrayWiper.wipe(theirY);
         }

         return true;
      }
   }
}
