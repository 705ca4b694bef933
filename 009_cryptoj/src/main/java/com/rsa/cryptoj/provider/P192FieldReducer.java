/*
 * Reduces a number of up to twelve 32-bit words modulo this.modulus. Words 6..11 are folded into
 * words 0..5, then one mod call follows if the result is still too large. Inputs of six words or
 * fewer skip folding. At exactly six words, a value below the modulus is left alone, one equal to
 * it becomes zero, and a larger one goes through mod.
 */
package com.rsa.cryptoj.provider;

public class P192FieldReducer
  extends ModularArithmeticBase
{
  private static final int WORDS = 12;
  private static final int HALF_WORDS = 6;
  private static final long WORD_MASK = 4294967295L;
  
  P192FieldReducer(EcCurveParams curveParams)
  {
    super(curveParams);
  }
  
  P192FieldReducer(EcCurveParams curveParams, BigNum value)
  {
    super(curveParams, value);
  }
  
  // Folds the upper six 32-bit words into the lower six (P-192 style fast reduction),
  // tracking carries with branch-free unsigned overflow tests.
  public void reduceWords(BigNum value)
  {
    int[] words = value.getWords();
    int wordCount = value.getWordCount();
    if (wordCount <= 6)
    {
      if (wordCount == 6) {
        switch (value.compareTo(this.modulus))
        {
        case -1: 
          return;
        case 0: 
          // Subtracting the value from itself turns an input equal to the modulus into zero
          // without a division.
          value.subtract(value);
          return;
        default: 
          value.mod(this.modulus, value);
          return;
        }
      }
      return;
    }
    // The working copy holds twelve words: an input longer than that makes System.arraycopy throw,
    // and a shorter one leaves its missing high words zero.
    int[] wide = new int[12];
    System.arraycopy(words, 0, wide, 0, wordCount);
    int high = 6;
    // With h_k = wide[6+k], the code below builds these word sums: word 0 gets h0+h4, word 1
    // h1+h5, word 2 h0+h2+h4, word 3 h1+h3+h5, word 4 h2+h4 and word 5 h3+h5. These are the terms
    // of 2^192 ≡ 2^64 + 1, which holds for the P-192 prime 2^192 - 2^64 - 1.
    int sum0 = wide[high] + wide[high + 4];
    // Each carry test yields 1 exactly when a 32-bit add wrapped as unsigned, reading the top bit.
    // For 0xFFFFFFFF + 1 = 0 it gives 1; for 1 + 1 = 2 it gives 0.
    int carry0 = (wide[high] & (wide[high] ^ sum0) | (sum0 & 0x7fffffff) - (wide[high] & 0x7fffffff) & ~(wide[high] ^ sum0)) >>> 31;
    wide[0] += sum0;
    int carry1 = carry0 + ((sum0 & (sum0 ^ wide[0]) | (wide[0] & 0x7fffffff) - (sum0 & 0x7fffffff) & ~(sum0 ^ wide[0])) >>> 31);
    // Carries out of word 0 enter word 1 through sum1. Each later word likewise starts from the
    // previous word's carry total, so carries are counted as they arise and folded in one word up.
    int sum1 = wide[high + 1] + carry1;
    int carry2 = (carry1 & (carry1 ^ sum1) | (sum1 & 0x7fffffff) - (carry1 & 0x7fffffff) & ~(carry1 ^ sum1)) >>> 31;
    int sum2 = sum1 + wide[high + 5];
    int carry3 = carry2 + ((wide[high + 5] & (wide[high + 5] ^ sum2)
        | (sum2 & 0x7fffffff) - (wide[high + 5] & 0x7fffffff) & ~(wide[high + 5] ^ sum2)) >>> 31);
    wide[1] += sum2;
    int carry4 = carry3 + ((sum2 & (sum2 ^ wide[1]) | (wide[1] & 0x7fffffff) - (sum2 & 0x7fffffff) & ~(sum2 ^ wide[1])) >>> 31);
    int sum3 = wide[high] + carry4;
    int carry5 = (carry4 & (carry4 ^ sum3) | (sum3 & 0x7fffffff) - (carry4 & 0x7fffffff) & ~(carry4 ^ sum3)) >>> 31;
    int sum4 = sum3 + wide[high + 2];
    int carry6 = carry5 + ((wide[high + 2] & (wide[high + 2] ^ sum4)
        | (sum4 & 0x7fffffff) - (wide[high + 2] & 0x7fffffff) & ~(wide[high + 2] ^ sum4)) >>> 31);
    int sum5 = sum4 + wide[high + 4];
    int carry7 = carry6 + ((wide[high + 4] & (wide[high + 4] ^ sum5)
        | (sum5 & 0x7fffffff) - (wide[high + 4] & 0x7fffffff) & ~(wide[high + 4] ^ sum5)) >>> 31);
    wide[2] += sum5;
    int carry8 = carry7 + ((sum5 & (sum5 ^ wide[2]) | (wide[2] & 0x7fffffff) - (sum5 & 0x7fffffff) & ~(sum5 ^ wide[2])) >>> 31);
    int sum6 = wide[high + 1] + carry8;
    int carry9 = (carry8 & (carry8 ^ sum6) | (sum6 & 0x7fffffff) - (carry8 & 0x7fffffff) & ~(carry8 ^ sum6)) >>> 31;
    int sum7 = sum6 + wide[high + 3];
    int carry10 = carry9 + ((wide[high + 3] & (wide[high + 3] ^ sum7)
        | (sum7 & 0x7fffffff) - (wide[high + 3] & 0x7fffffff) & ~(wide[high + 3] ^ sum7)) >>> 31);
    int sum8 = sum7 + wide[high + 5];
    int carry11 = carry10 + ((wide[high + 5] & (wide[high + 5] ^ sum8)
        | (sum8 & 0x7fffffff) - (wide[high + 5] & 0x7fffffff) & ~(wide[high + 5] ^ sum8)) >>> 31);
    wide[3] += sum8;
    int carry12 = carry11 + ((sum8 & (sum8 ^ wide[3]) | (wide[3] & 0x7fffffff) - (sum8 & 0x7fffffff) & ~(sum8 ^ wide[3])) >>> 31);
    int sum9 = wide[high + 2] + carry12;
    int carry13 = (carry12 & (carry12 ^ sum9) | (sum9 & 0x7fffffff) - (carry12 & 0x7fffffff) & ~(carry12 ^ sum9)) >>> 31;
    int sum10 = sum9 + wide[high + 4];
    int carry14 = carry13 + ((wide[high + 4] & (wide[high + 4] ^ sum10)
        | (sum10 & 0x7fffffff) - (wide[high + 4] & 0x7fffffff) & ~(wide[high + 4] ^ sum10)) >>> 31);
    wide[4] += sum10;
    int carry15 = carry14 + ((sum10 & (sum10 ^ wide[4]) | (wide[4] & 0x7fffffff) - (sum10 & 0x7fffffff) & ~(sum10 ^ wide[4])) >>> 31);
    int sum11 = wide[high + 3] + carry15;
    int carry16 = (carry15 & (carry15 ^ sum11) | (sum11 & 0x7fffffff) - (carry15 & 0x7fffffff) & ~(carry15 ^ sum11)) >>> 31;
    int sum12 = sum11 + wide[high + 5];
    int carry17 = carry16 + ((wide[high + 5] & (wide[high + 5] ^ sum12)
        | (sum12 & 0x7fffffff) - (wide[high + 5] & 0x7fffffff) & ~(wide[high + 5] ^ sum12)) >>> 31);
    wide[5] += sum12;
    int carry18 = carry17 + ((sum12 & (sum12 ^ wide[5]) | (wide[5] & 0x7fffffff) - (sum12 & 0x7fffffff) & ~(sum12 ^ wide[5])) >>> 31);
    // Zeroing word 6 bounds the ripple loops below, since an increment reaching it stops there.
    // setWords then keeps seven words, so a carry rippling into word 6 is kept.
    wide[6] = 0;
    // carry18 is the overflow out of word 5, worth 2^192. By the same identity it is added at word
    // 0 and at word 2, and each add that wraps ripples a +1 into the higher words.
    if (carry18 != 0)
    {
      wide[0] += carry18;
      if ((0xffffffffL & wide[0]) < (0xffffffffL & carry18))
      {
        int index = 1;
        wide[index]++;
        while (wide[index] == 0)
        {
          index++;
          wide[index]++;
        }
      }
      wide[2] += carry18;
      if ((0xffffffffL & wide[2]) < (0xffffffffL & carry18))
      {
        int index = 3;
        wide[index]++;
        while (wide[index] == 0)
        {
          index++;
          wide[index]++;
        }
      }
    }
    value.setWords(wide, 7);
    // The folded sum can still be at or above the modulus, so one mod finishes the reduction.
    if (value.compareTo(this.modulus) >= 0) {
      value.mod(this.modulus, value);
    }
  }
}
