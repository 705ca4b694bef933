/*
 * Field element that keeps a plain value and a converted form, the cache, and fills either one
 * lazily from the other. add and subtract use the base class only when neither operand has a
 * cache; multiply and negate always work on caches. Each result is a new element wrapped from a
 * cached BigNum by the curve's buffer factory. Operands are cast to CachedModularElement.
 */
package com.rsa.cryptoj.provider;

public class CachedModularElement extends ModularArithmeticBase {
   /**
    * Converted form of the value; null until computed or supplied, and wiped by clear.
    */
   private BigNum cache = null;

   CachedModularElement(EcCurveParams curve) {
      super(curve);
   }

   CachedModularElement(EcCurveParams curve, BigNum value) {
      super(curve, value);
   }

   /**
    * When isCached is true, cached is the converted form and the base gets null, so getValue
    * rebuilds the value later; when false, cached is the plain value.
    */
   CachedModularElement(EcCurveParams curve, BigNum cached, boolean isCached) {
      super(curve, isCached ? null : cached);
      if (isCached) {
         this.cache = cached;
      }

   }

   BigNum getValue() {
      if (this.value == null) {
         this.computeValue();
      }

      return this.value;
   }

   BigNum getCache() {
      if (this.cache == null) {
         this.computeCache();
      }

      return this.cache;
   }

   BigNum cacheOf(FieldElement element) {
      return ((CachedModularElement)element).getCache();
   }

   /**
    * Needs a non-null cache, which is reduced modulo the curve modulus into a new BigNum.
    */
   private void computeValue() {
      this.value = this.factory.create();
      this.cache.reduceInto(this.modulus, this.params.getField(), this.value);
   }

   /**
    * Needs a non-null value; scratch is wiped even when convertTo throws.
    */
   private void computeCache() {
      this.cache = this.factory.create();
      BigNum scratch = this.factory.create();
      this.setCacheValue(this.value);

      try {
         this.value.convertTo(this.modulus, scratch, this.cache);
      } finally {
         ArrayWiper.wipe(scratch);
      }

   }

   public FieldElement add(FieldElement other) {
      // If either side has a cache, both sides switch to cached form, since getCache and cacheOf
      // compute it on demand.
      return !this.isCached(this) && !this.hasCache(other) ? super.add(other) : this.wrap(this.addCache(this.getCache(), this.cacheOf(other)));
   }

   public FieldElement subtract(FieldElement other) {
      return !this.isCached(this) && !this.hasCache(other) ? super.subtract(other) : this.wrap(this.subtractCache(this.getCache(), this.cacheOf(other)));
   }

   public FieldElement multiply(FieldElement other) {
      BigNum result = this.factory.create();
      this.getCache().multiplyInto(this.cacheOf(other), this.modulus, this.params.getField(), result);
      return this.wrap(result);
   }

   public FieldElement negate() {
      BigNum result = this.factory.create();
      this.getCache().negateInto(this.modulus, this.params.getField(), result);
      return this.wrap(result);
   }

   private FieldElement wrap(BigNum cached) {
      return ((FieldFactory)this.params.getBufferFactory()).newElementUnchecked(cached);
   }

   boolean hasCache(FieldElement element) {
      return ((CachedModularElement)element).cache != null;
   }

   boolean isCached(CachedModularElement element) {
      return element.cache != null;
   }

   public void clear() {
      super.clear();
      ArrayWiper.wipe(this.cache);
   }

   public Object clone() {
      CachedModularElement copy = (CachedModularElement)super.clone();
      copy.cache = (BigNum)IntArrays.cloneOf(this.cache);
      return copy;
   }

   /**
    * Cache first, then value, so both end up set when either one was.
    */
   public void ensureCached() {
      if (this.cache == null) {
         this.computeCache();
      }

      if (this.value == null) {
         this.computeValue();
      }

   }
}
