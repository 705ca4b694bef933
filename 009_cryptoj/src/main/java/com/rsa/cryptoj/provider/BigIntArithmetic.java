package com.rsa.cryptoj.provider;

/**
 * BigIntArithmetic class contains some fundamental methods for
 * handling add, subtract, shifts for big integer arithmetic.
 */
public class BigIntArithmetic
{
  /**
   * Subtracts one BigInteger from another.
   * difference = a - b
   *
   * @param a           The minuend.
   * @param aWordLen    The number of words in <code>a</code>.
   * @param b           The subtrahend.
   * @param bWordLen    The number of words in <code>b</code>.
   * @param diff        The array containing the difference when the
   *                    subtraction is complete. This array must be at least
   *                    <code>aWordLen</code> words long.
   * @return            The final borrow: zero if there was no final borrow,
   *                    or -1 if <code>a</code> is less than <code>b</code>.
   */
  public static int subtract(final int[] a, final int aWordLen,
      final int[] b, final int bWordLen, final int[] diff) {
    // The borrow stays 0 or -1 because the signed shift keeps the sign of the long difference.
    long last = 0;
    long bigTemp;
    int i;

    // Requires aWordLen >= bWordLen. diff must hold aWordLen words.
    for (i = 0; i < bWordLen; i++) {
      // Words are masked to unsigned before subtracting. Example: 0 - 1 gives word 0xFFFFFFFF and
      // borrow -1.
      bigTemp = (long) (a[i] & 0xffffffffL) - (long) (b[i] & 0xffffffffL)
          + last;
      diff[i] = (int) bigTemp; // Extract the current digit
      last = bigTemp >> 32; // Extract the borrow
    }

    if (aWordLen == bWordLen) {
      return (int) last;
    }

    // When diff is a, the upper words are already in place and i is still bWordLen.
    if (diff != a) {
      for (; i < aWordLen; i++) // Copy the rest of a
      {
        diff[i] = a[i];
      }

      i = bWordLen; // Only propagate the borrow into the rest of a
    }

    // Stops as soon as the borrow clears, leaving the higher words untouched.
    for (; last != 0 && i < aWordLen; i++) {
      bigTemp = (long) (diff[i] & 0xffffffffL) + last;
      diff[i] = (int) bigTemp; // Extract the current digit
      last = bigTemp >> 32; // Extract the borrow
    }

    return (int) last;
  }

  /**
   * Adds two big integers.
   *
   * sum = a + b
   *
   * @param a            The first operand.
   * @param aWordLen     The number of words in <code>a</code>.
   * @param b            The second operand.
   * @param bWordLen     The number of words in <code>b</code>.
   * @param sum          The array containing the sum when the addition is
   *                     complete. This array must be at least as long as
   *                     the longer of the two operands.
   *
   * @return             The final carry from the addition.
   */
  public static int add(final int[] a, final int aWordLen,
      final int[] b, final int bWordLen, final int[] sum)
  {
    // sum must hold at least maxBits words; the final carry is only returned, never stored.
    final int minBits = Math.min(aWordLen, bWordLen);
    final int maxBits = Math.max(aWordLen, bWordLen);
    long bigSum, last = 0L;

    int i;

    // Sum down to the shortest of the two arrays.
    if (aWordLen >= bWordLen)
    {
      for (i = 0; i < minBits; i++)
      {
        bigSum = (long) (a[i] & 0xffffffffL) + (long) (b[i] & 0xffffffffL) +
            last;
        sum[i] = (int)bigSum; // The current digit of the sum.
        // Unsigned shift keeps the carry at 0 or 1. Example: 0xFFFFFFFF + 1 gives word 0 and carry
        // 1.
        last = bigSum >>> 32; // Carry from the current addition
      }

      if (aWordLen == bWordLen)
      {
        return (int) last;
      }

      if (sum != a)
      {
        for (; i < aWordLen; i++)
        {
          sum[i] = a[i];
        }
      }
      // Resets i after the copy so the carry starts at the first word past b.
      i = bWordLen;

      for (; last != 0 && i < aWordLen; i++) {
        bigSum = (long) (sum[i] & 0xffffffffL) + last;
        sum[i] = (int) bigSum; // The current digit of the sum.
        last = bigSum >>> 32; // Carry from the current addition
      }
    }
    else
    {
      for (i = 0; i < minBits; i++)
      {
        bigSum = (long) (a[i] & 0xffffffffL) + (long) (b[i] & 0xffffffffL) +
            last;
        sum[i] = (int)bigSum; // The current digit of the sum.
        last = bigSum >>> 32; // Carry from the current addition
      }

      // The rest of b is copied even when sum is b, because the sum loop stopped at minBits.
      for (; i < bWordLen; i++) // Add in the rest of b.
      {
        sum[i] = b[i];
      }

      // The carry then runs through the copied words of b.
      i = minBits;

      for (; last != 0 && i < maxBits; i++) {
        bigSum = (long) (sum[i] & 0xffffffffL) + last;
        sum[i] = (int) bigSum; // The current digit of the sum.
        last = bigSum >>> 32; // Carry from the current addition
      }
    }

    // A nonzero value means the sum needs one more word than maxBits.
    return (int)last;

  }

  /**
   *  Shift an IntArray left by a specified number of bits, producing
   *  a result that is a power of two times the initial value.
   *
   *  @param array           The IntArray that is being shifted.
   *
   *  @param arrStart        The index of the last word of <code>array</code>
   *                         that is shifted.
   *
   *  @param numBits         The number of bits that will be shifted left.
   *
   *  @param shifted         The array receiving the shifted version of
   *                         <code>array</code>.
   *
   *  @return                The bits shifted out of the top word.
   */
  public static int shiftLeft( int array[],
                                   int arrStart,
                                   int numBits,
                                   int shifted[] )
  {
    int i;
    int borrow = 0;

    // If it aligns on an Int we can just shuffle the ints
    if ( numBits == 0 ) {
      // numBits must be 0..31. At 0 the result is a plain copy and the return is 0.
      System.arraycopy( array, 0, shifted, 0, arrStart );
    } else {
      final int tmpLeft  = numBits;
      final int tmpRight = 32 - tmpLeft;

      // Ascending order lets shifted be array itself, since each word is read before it is
      // written. Example: 0x80000001 shifted by 1 gives 0x00000002 and passes 1 upward.
      for ( i = 0; i <= arrStart; i++ ) {
        int temp = array[ i ];

        // Store the results
        shifted[ i ] = ( temp << tmpLeft ) | borrow;

        // Carry the bits shifted out into the next word
        borrow       = temp >>> tmpRight;
      }
    }

    return ( borrow );
  }

  /**
   *  Shifts an IntArray left by a specified number of bits, in the same
   *  way as <code>shiftLeft</code>.
   *
   *  @param array           The IntArray that is being shifted.
   *
   *  @param arrStart        The index of the last word of <code>array</code>
   *                         that is shifted.
   *
   *  @param numBits         The number of bits that will be shifted left.
   *
   *  @param shifted         The array receiving the shifted version of
   *                         <code>array</code>.
   *
   *  @return                The bits shifted out of the top word.
   */

  public static int shiftRight( int array[],
                                    int arrStart,
                                    int numBits,
                                    int shifted[] )
  {
    int i;
    int carry = 0;

    // If it aligns on an Int we can just shuffle the ints
    if ( numBits == 0 ) {
      System.arraycopy( array, 0, shifted, 0, arrStart );
    } else {
      final int tmpLeft  = numBits;
      // numBits must be 1..31 here. Java uses only the low five bits of a shift count.
      final int tmpRight = 32 - tmpLeft;

      for ( i = 0; i <= arrStart; i++ ) {
        int temp = array[ i ];

        // Store the results
        shifted[ i ] = ( temp << tmpLeft ) | carry;

        // Carry the bits shifted out into the next word
        carry        = temp >>> tmpRight;
      }
    }

    return ( carry );
  }

  /**
   * Shifts words 0..arrStart of an IntArray right by numBits bits,
   * starting at the top word. Returns the bits shifted out of word 0.
   */
  public static int shiftRightWithTop( int array[],
                               int arrStart,
                               int numBits,
                               int shifted[] )
  {
    int i;
    int carry = 0;

    // If it aligns on an Int we can just shuffle the ints
    if ( numBits == 0 ) {
      System.arraycopy( array, 0, shifted, 0, arrStart + 1 );
    } else {
      final int tmpLeft  = numBits;
      final int tmpRight = 32 - tmpLeft;

      // Walks from the top word down so each word receives the low bits of the word above it.
      // Example: numBits 4 moves 0x0000000F's low nibble into the next word as 0xF0000000.
      for ( i = arrStart; i >= 0; i-- ) {
        int temp = array[ i ];

        // Store the results
        shifted[ i ] = ( temp >>> tmpLeft) | carry;

        // Carry the bits shifted out into the next word
        carry        = temp << tmpRight;
      }
    }

    // The bits shifted out of word 0 come back left-aligned in the high end of the int.
    return ( carry );
  }

  /**
   * Same as <code>shiftRightWithTop</code>.
   */
  public static int shiftRightWithTopAlt( int array[],
                               int arrStart,
                               int numBits,
                               int shifted[] )
  {
    int i;
    int carry = 0;

    // If it aligns on an Int we can just shuffle the ints
    if ( numBits == 0 ) {
      System.arraycopy( array, 0, shifted, 0, arrStart + 1 );
    } else {
      final int tmpLeft  = numBits;
      final int tmpRight = 32 - tmpLeft;

      // Same top-down order as shiftRightWithTop, so shifted may be array itself.
      for ( i = arrStart; i >= 0; i-- ) {
        int temp = array[ i ];

        // Store the results
        shifted[ i ] = ( temp >>> tmpLeft) | carry;

        // Carry the bits shifted out into the next word
        carry        = temp << tmpRight;
      }
    }

    return carry;
  }

  /**
   * Shifts words wbegin..wbegin+max_i of w left by bitShift bits into
   * tmp[0..max_i]. Returns the bits shifted out of the top word.
   */
  public static int shiftLeftWords(final int w[], 
                            final int wbegin,
                            final int max_i, 
                            int bitShift, 
                            final int tmp[])
  {
    int carry;
    int i, s, cs;
    int w0, w1;
    
    // bitShift must be 1..31. At 0, cs is 32, which Java treats as 0, so each whole word would be
    // ORed into the next.
    s = bitShift;
    cs = 32 - s;
    w0 = 0;

    // The source window starts at wbegin but tmp is filled from index 0.
    for (i = 0; i <= max_i; i++)
    {
      w1 = w[wbegin+i];
      tmp[i] = (w1 << s) | w0;
      w0 = w1 >>> cs; // Carry
    }
    carry = w0;
    
    return carry;
  }

  /**
   * Shifts words wbegin..wbegin+max_i of w right by bitShift bits into
   * tmp[0..max_i]. Returns the bits shifted out of the lowest word.
   */
  public static int shiftRightWords(final int w[],
    final int wbegin, final int max_i,
    int bitShift, final int tmp[])
  {
    int i, s, cs;
    int w0, w1;
    
    // bitShift must be 1..31 for the same shift-count reason as shiftLeftWords.
    s = bitShift;
    cs = 32 - s;
    w0 = 0;

    for (i = max_i; i >= 0; i--)
    {
      w1 = w[wbegin+i];
      tmp[i] = (w1 >>> s) | w0;
      w0 = w1 << cs; // Carry
    }
    
    // The bits from the lowest word come back in the high end of the int.
    return w0;
  }

  /**
   * Shifts words 0..arrStart left by numBits bits into
   * <code>shifted</code>, starting at index <code>shiftStart</code>.
   */
  public static int shiftLeftInto( int array[],
                                   int arrStart,
                                   int numBits,
                                   int shifted[],
                                   int shiftStart )
  {
    int i;
    int carry = 0;

    // If it aligns on an Int we can just shuffle the ints
    if ( numBits == 0 ) {
      // shifted must hold shiftStart + arrStart + 1 words. The carry is returned, not stored.
      System.arraycopy( array, 0, shifted, shiftStart, arrStart + 1 );
    } else {
      final int tmpLeft  = numBits;
      final int tmpRight = 32 - tmpLeft;

      for ( i = 0; i <= arrStart; i++ ) {
        int temp = array[ i ];

        // Store the results
        shifted[ shiftStart + i ] = ( temp << tmpLeft ) | carry;

        // Carry the bits shifted out into the next word
        carry        = temp >>> tmpRight;
      }
    }

    return ( carry );
  }

  /**
   * Shifts words 0..arrStart right by numBits bits into
   * <code>shifted</code>, starting at index <code>shiftStart</code>.
   */
  public static int shiftRightInto( int array[],
      int arrStart,
      int numBits,
      int shifted[],
      int shiftStart )
  {
    int i;
    int carry = 0;

    // No zero-shift path here, so numBits must be 1..31. At 0, temp << 32 is temp in Java.
    final int tmpLeft  = numBits;
    final int tmpRight = 32 - tmpLeft;

    for ( i = arrStart; i >= 0; i-- ) {
      int temp = array[ i ];

      // Store the results
      shifted[ shiftStart + i ] = ( temp >>> tmpLeft) | carry;

      // Carry the bits shifted out into the next word
      carry        = temp << tmpRight;
    }

    return ( carry );
  }

  /**
   * Shifts the bits in <code>array</code> left one bit, that is,
   * multiplies the word value by 2.
   *
   * @param  array      Array of words to be shifted.
   * @param  numWords   The number of words to shift.
   * @param  shifted    Array receiving the shifted value.
   * @return            The carry (overflow) bit.
   */
  public static int shiftLeftOne(int []array, 
                                   int numWords, 
                                   int []shifted)
  {
    int i;
    // Example: {0x80000000, 0x00000001} becomes {0x00000000, 0x00000003} and returns 0.
    int w0 = 0; // lowest word, no carry

    for (i = 0; i < numWords; i++) {
      int w1 = array[i];
      shifted[i] = (w1 << 1) | w0; 
      // The top bit of each word becomes bit 0 of the next one. The last top bit is the return
      // value.
      w0 = w1 >>> 31; // Supply the carry bit for the next word
    }

    return ( w0 );
  }
}
