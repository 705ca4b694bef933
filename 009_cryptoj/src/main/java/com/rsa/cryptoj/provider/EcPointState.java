/*
 * Holds two fixed numbers, xCoord and yCoord, plus an optional pair of temporaries and the factory
 * that makes new numbers. The factory starts as the JAVA one, and acceptKeyType can replace it.
 * updateTemps needs both temporaries set and rebuilds them from yCoord and MODULUS. clearTemps
 * wipes the temporaries and drops them, while reset also wipes the two fixed numbers but leaves
 * them referenced. clone sets each number field of the copy to IntArrays.cloneOf of the original's
 * field, but super.clone leaves the factory reference shared between the two objects.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

final class EcPointState implements Copyable, KeyConsumer, Resettable, Serializable {
   KeyFactoryBase factory;
   private BigNum xCoord;
   private BigNum yCoord;
   BigNum tempX;
   BigNum tempY;
   private static final BigNum MODULUS;

   EcPointState(BigNum xCoord, BigNum yCoord) {
      this.factory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
      this.xCoord = xCoord;
      this.yCoord = yCoord;
   }

   public void acceptKeyType(KeyFactoryBase factory) {
      // A null argument is ignored, so the previous factory stays in use.
      if(factory != null) {
         this.factory = factory;
      }

   }

   public BigNum getXCoord() {
      return this.xCoord;
   }

   public BigNum getYCoord() {
      return this.yCoord;
   }

   public BigNum getTempX() {
      return this.tempX;
   }

   public BigNum getTempY() {
      return this.tempY;
   }

   public void setTempX(BigNum tempX) {
      this.tempX = tempX;
   }

   public void setTempY(BigNum tempY) {
      this.tempY = tempY;
   }

   /**
    * Both temps must be set first (see hasTemps). The results go into fresh numbers from the
    * factory, which then replace the temps: each is squared modulo n (yCoord), so the pair stays
    * a blinding value and its inverse.
    */
   public void updateTemps() throws CryptoException {
      BigNum u1 = this.factory.createPoint();
      BigNum v1 = this.factory.createPoint();
      // modPow writes its result into the third argument. The fields are reassigned only after
      // both calls return, so if either call throws, both old temporaries stay in place.
      this.tempX.modPow(MODULUS, this.yCoord, u1);
      this.tempY.modPow(MODULUS, this.yCoord, v1);
      this.tempX = u1;
      this.tempY = v1;
   }

   public boolean matches(BigNum xCoord, BigNum yCoord) {
      return this.xCoord.equals(xCoord) && this.yCoord.equals(yCoord);
   }

   public boolean hasTemps() {
      return this.tempX != null && this.tempY != null;
   }

   public void reset() {
      // The temporaries are wiped and nulled first, so hasTemps is false after a reset.
      this.clearTemps();
      ArrayWiper.wipe(this.xCoord);
      ArrayWiper.wipe(this.yCoord);
   }

   public void clearTemps() {
      ArrayWiper.wipe(this.tempX);
      this.tempX = null;
      ArrayWiper.wipe(this.tempY);
      this.tempY = null;
   }

   public Object clone() {
      EcPointState theClone;
      try {
         theClone = (EcPointState)super.clone();
      } catch (CloneNotSupportedException e) {
         throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
      }

      theClone.tempX = (BigNum)IntArrays.cloneOf(this.tempX);
      theClone.tempY = (BigNum)IntArrays.cloneOf(this.tempY);
      theClone.xCoord = (BigNum)IntArrays.cloneOf(this.xCoord);
      theClone.yCoord = (BigNum)IntArrays.cloneOf(this.yCoord);
      return theClone;
   }

   static {
      // MODULUS is passed as the exponent argument of modPow in updateTemps; the modulus there is
      // yCoord.
      MODULUS = BigNum.DEFAULT_MODULUS;
   }
}
