/*
 * Holds a pair of FieldElement2 values and combines them like the real and imaginary parts of a
 * complex number. multiplyCross forms the cross products, squareInto forms the sum of squares, and
 * divide multiplies by the inverted divisor and then divides each part by that sum. applyRotations
 * raises the pair to a BigNum power by square-and-multiply. raisePower sums a series of scaled
 * terms and then squares the sum up by the same scale. Temporaries come from the per-instance
 * factories and are wiped in finally blocks.
 */
package com.rsa.cryptoj.provider;

public class PolyPair implements TreeNode {
  private FieldElement2 first;
  private FieldElement2 second;
  /**
   * These are per-instance factories, one each for BigNum, FieldElement2 and TreeNode temporaries.
   */
  private KeyFactoryBase elementFactory = KeyFactoryBase.forCurve
          (ImplementationType.JAVA);
  private Backend bufferFactory = Backend.current();
  private ProviderFactory pairFactory = ProviderFactory.getCurrent(); 

  public PolyPair(FieldElement2 first, FieldElement2 second) {
    this.first = first;
    this.second = second;
  }

  public void shiftLeft(int wordCount) {
    first.shiftLeft(wordCount);
    second.shiftLeft(0);
  }

  public void copyFrom(TreeNode src) {
    PolyPair source = (PolyPair)src;
    
    // The parts are deep-copied; src must be a PolyPair, or the cast fails.
    this.first = (FieldElement2)source.first.clone();
    this.second = (FieldElement2)source.second.clone();
  }

  public void applyMask(BigNum bound) {
    first.applyMask(bound);
    second.shiftLeft(0);
  }

  public FieldElement2 getFirst() {
    return first;
  }

  public FieldElement2 getSecond() {
    return second;
  }

  public void multiplyAdd(TreeNode a, int prec, TreeNode b) {
    first.multiplyAdd(a.getFirst(), prec, b.getFirst());
    second.multiplyAdd(a.getSecond(), prec, b.getSecond());
  }

  public void multiplySub(TreeNode a, int prec, TreeNode b) {
    first.multiplySub(a.getFirst(), prec, b.getFirst());
    second.multiplySub(a.getSecond(), prec, b.getSecond());
  }

  public void multiplyCross(TreeNode a, int prec, TreeNode b) {
    FieldElement2 t1 = bufferFactory.getPrimitives();
    FieldElement2 t2 = bufferFactory.getPrimitives();
    
    // b is written part by part while this and a are still being read, so b must be a different
    // object from both.
    try {
      first.multiplyCross(a.getFirst(), prec, t1);      //t1 = ac
      second.multiplyCross(a.getSecond(), prec, t2);    //t2 = bd
      t1.multiplySub(t2, prec, b.getFirst());           //b first = ac - bd
  
      first.multiplyCross(a.getSecond(), prec, t1);          //t1 = ad
      second.multiplyCross(a.getFirst(), prec, t2);         //t2 = bc
      t1.multiplyAdd(t2, prec, b.getSecond());            //b second = ad + bc
    }
    finally {
      ArrayWiper.wipe(t1);
      ArrayWiper.wipe(t2);
    }
  }

  public void accumulateInto(FieldElement2 val, int prec, TreeNode other) {
    val.multiplyCross(first, prec, other.getFirst());
    val.multiplyCross(second, prec, other.getSecond());
  }

  public void divide(TreeNode a, int prec, TreeNode b) {
    TreeNode a1 = pairFactory.createProvider();
    TreeNode a2 = pairFactory.createProvider();
    FieldElement2 dem = bufferFactory.getPrimitives();
    
    try {
      a.squareInto(prec, dem);

      // The divisor is checked before any output is written, so a zero divisor leaves b untouched.
      if (dem.isZero())
      {
        throw (new ProviderException2("Can not divide by zero."));
      }

      a.invert(a1);           // a1 = ~a
      multiplyCross(a1, prec, a2); // a2 = this * (~a)
      a2.getFirst().divide(dem, prec, b.getFirst()); // b first = a2 first / dem
      a2.getSecond().divide(dem, prec, b.getSecond()); // b second = a2 second / dem
    }
    finally {
      ArrayWiper.wipe(a1);
      ArrayWiper.wipe(a2);
      ArrayWiper.wipe(dem);
    }
  }

  public void invert(TreeNode dst) {
    dst.copyFrom(this);
    dst.getSecond().reduce();
  }

  public void squareInto(int prec, FieldElement2 dst) {
    FieldElement2 t1 = bufferFactory.getPrimitives();
    FieldElement2 t2 = bufferFactory.getPrimitives();
    
    try {
       first.multiplyCross(first, prec, t1);           // t1 = a^2
       second.multiplyCross(second, prec, t2);         // t2 = b^2
       t1.multiplyAdd(t2, prec, dst);                  // dst = a^2 + b^2
    }
    finally {
       ArrayWiper.wipe(t1);
       ArrayWiper.wipe(t2);
    }
  }

  public void applyRotations(BigNum b, int prec, TreeNode dst) {
    TreeNode a = pairFactory.createProvider();

    try {
      dst.shiftLeft(1);

      // Bits are taken from the top, with working precision raised by b's bit length. Each step
      // squares dst into a, then either multiplies a by this back into dst or copies a back; for b
      // = 5 (101) that gives square-multiply, square, square-multiply.
      for (int i = b.bitLength() - 1; i >= 0; i--) {
        dst.multiplyCross(dst, prec + b.bitLength(), a);
        if (b.testBit(i))
          a.multiplyCross(this, prec + b.bitLength(), dst);
        else
          dst.copyFrom(a);
      }

      // Reduction back to prec runs only when the loop ran at least once; for b = 0, dst keeps its
      // starting value.
      if (b.bitLength() > 0) {
        ((ReducibleElement)dst.getFirst()).reduceWords(prec);
        ((ReducibleElement)dst.getSecond()).reduceWords(prec);
      }
    }
    finally {
      ArrayWiper.wipe(a);
    } 
  }

  public void raisePower(int prec, TreeNode dst) {
    TreeNode a1 = pairFactory.createProvider();
    TreeNode a2 = pairFactory.createProvider();
    TreeNode dem = pairFactory.createProvider();
    TreeNode tA = pairFactory.createProvider();
    TreeNode tAA = pairFactory.createProvider();
    BigNum de = elementFactory.createPoint();
    BigNum delta = elementFactory.createPoint();

    try {
      tAA.shiftLeft(1);
      int paddedPrec = padToWords(this, prec, delta, a1);

      tA.copyFrom(a1);

      de.setValue(2);
      // The loop ends once each part of the current term tA tests as 1 or zero; tAA holds the
      // running sum of the terms.
      while (((!(tA.getFirst()).getLimbs().equalsSmall(1)) &&
                  (!(tA.getFirst().isZeroAt(0)))) ||
            ((!(tA.getSecond().getLimbs()).equalsSmall(1)) && 
                 (!(tA.getSecond().getLimbs()).equalsSmall(0))
                  ))
      {
        tA.multiplyAdd(tAA, paddedPrec,a2);
        tAA.copyFrom(a2);

        tA.multiplyCross(a1, paddedPrec,a2);

        // dem takes the current divisor de (2, 3, 4, ...), so each new term is the previous term
        // times a1, divided by de.
        dem.applyMask(de);
        
        a2.divide(dem, paddedPrec,tA);
        de.increase(1);
      }

      // The sum is raised to the power delta, which padToWords set to 2 to the bit length of the
      // larger part of this.
      tAA.applyRotations(delta, prec, dst);
    }
    finally {
      ArrayWiper.wipe(a1);
      ArrayWiper.wipe(a2);
      ArrayWiper.wipe(dem);
      ArrayWiper.wipe(tAA);
      ArrayWiper.wipe(tA);
      ArrayWiper.wipe(de);
      ArrayWiper.wipe(delta);
    }
  }

  private int padToWords(TreeNode src, int prec, BigNum deltaMax,
                           TreeNode a1)
  {
    int t;
    int fA = prec;
    // Example: if the larger part is 40 bits long, words_nA = (40 + 31) / 32 = 2, t = 64 - 40 =
    // 24, deltaMax = 2^40 and the returned precision is prec + 2; a zero-length input gives
    // deltaMax = 1 and precision prec.
    int deltaA = Math.max((src.getFirst()).bitLength(),
                              (src.getSecond()).bitLength());
    a1.copyFrom(src);
    if (deltaA > 0) {
        deltaMax.setPowerOfTwo(deltaA);
        int words_nA = (deltaA +
                             32 - 1) / 32;
        t = words_nA * 32 - deltaA;       
        (a1.getFirst()).shiftWords(t, words_nA);
        (a1.getSecond()).shiftWords(t, words_nA);
        fA = words_nA + prec;
    }
    else
    {
        deltaMax.setPowerOfTwo(0);
    }

    return fA;
  }

  public ImplementationType newElement() {
    return first.getType();
  }

  public Object clone() {
    PolyPair result;
    try {
      result = (PolyPair)super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new DataException(
        "Object.clone() unexpectedly threw CloneNotSupportedException.", e);
    }
    // The parts are deep-copied so that the clone can be changed or wiped on its own; the factory
    // fields stay shared.
    result.first = (FieldElement2)IntArrays.cloneOf(first);
    result.second = (FieldElement2)IntArrays.cloneOf(second);
    return result;
  }

  public void reset() {
    // Both parts are wiped in place; the factory fields are left as they are.
    ArrayWiper.wipe(first);
    ArrayWiper.wipe(second);
  }
}
