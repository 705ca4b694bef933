/*
 * Multiplies a fixed base point by a scalar, using signed radix-16 digits and a table of 16^i
 * multiples of the point. precomputeTable must run first, and both multiply methods throw until it
 * has. A multiply reduces the scalar when it is not below the getPrimeSpec value and recodes it
 * into digits. accumulate then sorts each signed table entry into one of eight buckets by digit
 * magnitude, and combineTable merges the buckets with weights 1 to 8. Temporaries are wiped in
 * finally blocks.
 */
package com.rsa.cryptoj.provider;

public class FixedBaseCombTable
  extends ScalarBlindingEngine
{
  /**
   * Maps a digit magnitude to its bucket number, with 0 meaning no bucket. recode keeps magnitudes
   * within 0..8, so only the first nine entries are ever read.
   */
  private static final byte[] BUCKET_TABLE = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 7, 6, 5, 4, 3, 2, 1 };
  private static final int BUCKET_COUNT = 8;
  private static final int WINDOW_BITS = 4;
  private static final int DIGIT_RANGE = 16;
  
  FixedBaseCombTable(EcPoint basePoint)
  {
    super(basePoint);
  }
  
  public void loadFromBytes(byte[] data)
  {
    // Tables of this class come only from precomputeTable, so loading stored bytes always throws.
    throw new Error("On the fly acceleration tables should only be generated on the fly.");
  }
  
  public EcPoint scalarMultiply(BigNum scalar)
  {
    if (this.precomputed == null) {
      throw new ProviderException2("Acceleration Table has not been set");
    }
    BigNum reduced;
    // A scalar at or above the getPrimeSpec value is reduced into a new number, and a smaller one
    // is cloned. Either way, the wipe in finally never touches the caller's scalar.
    if (scalar.compareTo(this.params.getPrimeSpec()) > -1)
    {
      reduced = KeyFactoryBase.forCurve(ImplementationType.JAVA).newNumber();
      scalar.mod(this.basePoint.getCurve().getPrimeSpec(), reduced);
    }
    else
    {
      reduced = (BigNum)scalar.clone();
    }
    byte[] digits = recode(reduced);
    EcPoint[] buckets = new EcPoint[8];
    try
    {
      for (int i = 0; i < buckets.length; i++) {
        buckets[i] = this.basePoint.getCurve().getDigest().build();
      }
      // The sum over digits of d_i times 2^(4i)P equals the scalar times P. Grouping the terms by
      // |d_i| lets combineTable apply each multiplier 1..8 just once.
      accumulate(digits, this.precomputed, buckets);
      return combineTable(buckets);
    }
    finally
    {
      ArrayWiper.wipe(reduced);
      ArrayWiper.wipe(buckets);
    }
  }
  
  // Splits the scalar into signed 4-bit digits in the range -7..8.
  private byte[] recode(BigNum scalar)
  {
    // For a reduced scalar, bitLength/4 + 1 digits fits the table's ceil(bits/4) + 1 entries. The
    // top window holds at most 3 bits, so top digit = window (≤ 7) + carry ≤ 8, and it never
    // writes past the array. Example: 29 (binary 11101) gives window 13 at j=0, which becomes -3
    // with a carry; then 1 + 1 = 2 at j=1, and 2*16 - 3 = 29.
    int digitCount = scalar.bitLength() / 4 + 1;
    byte[] digits = new byte[digitCount];
    for (int j = 0; j < digitCount; j++)
    {
      digits[j] += windowDigit(scalar, j * 4);
      if (digits[j] > 15)
      {
        digits[(j + 1)] = ((byte)(digits[(j + 1)] + 1));
        digits[j] = 0;
      }
      else if (digits[j] > 8)
      {
        digits[(j + 1)] = ((byte)(digits[(j + 1)] + 1));
        digits[j] = ((byte)(digits[j] - 16));
      }
    }
    return digits;
  }
  
  private byte windowDigit(BigNum scalar, int offset)
  {
    // Bit offset+i carries weight 2^i, so bits 1,0,1,1 read upward from offset give 1 + 4 + 8 =
    // 13.
    byte digit = (byte)scalar.getBit(offset);
    for (int i = 1; i < 4; i++) {
      digit = (byte)(digit + (scalar.getBit(offset + i) << i));
    }
    return digit;
  }
  
  // Returns the sum of buckets[k] weighted by k + 1, using additions and doublings only.
  private EcPoint combineTable(EcPoint[] buckets)
  {
    EcPoint fiveSix = null;
    EcPoint middle2 = null;
    EcPoint low1 = null;
    EcPoint low2 = null;
    EcPoint low3 = null;
    EcPoint twiceSeven = null;
    EcPoint high1 = null;
    EcPoint high3 = null;
    EcPoint high2 = null;
    EcPoint middle1 = null;
    EcPoint twiceHigh = null;
    EcPoint combined = null;
    EcPoint twiceCombined = null;
    try
    {
      // Traced through: high3 = b3+b4+b5+b6+2b7, middle2 = b1+b2+b5+b6 and low3 = b0+b2+b4+b6.
      // Doubling high3, adding middle2, doubling again and adding low3 yields weights 1 through 8
      // with only three doublings.
      fiveSix = buckets[5].add(buckets[6]);
      twiceSeven = buckets[7].twice();
      high1 = twiceSeven.add(fiveSix);
      high2 = high1.add(buckets[4]);
      high3 = high2.add(buckets[3]);
      middle1 = fiveSix.add(buckets[1]);
      middle2 = middle1.add(buckets[2]);
      low1 = buckets[0].add(buckets[2]);
      low2 = low1.add(buckets[4]);
      low3 = low2.add(buckets[6]);
      twiceHigh = high3.twice();
      combined = twiceHigh.add(middle2);
      twiceCombined = combined.twice();
      return twiceCombined.add(low3);
    }
    finally
    {
      ArrayWiper.wipe(fiveSix);
      ArrayWiper.wipe(twiceSeven);
      ArrayWiper.wipe(high1);
      ArrayWiper.wipe(high3);
      ArrayWiper.wipe(high2);
      ArrayWiper.wipe(middle1);
      ArrayWiper.wipe(middle2);
      ArrayWiper.wipe(low1);
      ArrayWiper.wipe(low2);
      ArrayWiper.wipe(low3);
      ArrayWiper.wipe(twiceHigh);
      ArrayWiper.wipe(combined);
      ArrayWiper.wipe(twiceCombined);
    }
  }
  
  public void precomputeTable()
  {
    computeWindowParams();
    // Entry 0 is the base point and entry i is 2^(4i) times it: one entry per 4-bit window plus
    // one for the carry digit. A 192-bit getPrimeSpec value gives 48 windows and 49 entries.
    this.precomputed = new EcPoint[this.tableLength * this.windowWidth + 1];
    EcPoint point = (EcPoint)this.basePoint.clone();
    this.precomputed[0] = ((EcPoint)this.basePoint.clone());
    for (int i = 1; i < this.windowWidth + 1; i++)
    {
      for (int j = 0; j < 4; j++) {
        point = point.twice();
      }
      this.precomputed[i] = ((EcPoint)point.clone());
    }
  }
  
  private void computeWindowParams()
  {
    // The width rounds up: 192 bits gives (192 + 3) / 4 = 48, and 193 bits gives 49.
    this.windowWidth = ((this.basePoint.getCurve().getPrimeSpec().bitLength() + 4 - 1) / 4);
    this.tableLength = 1;
  }
  
  public EcPoint doubleBaseMultiply(BigNum firstScalar, FixedBaseCombTable otherTable, BigNum secondScalar)
  {
    // Computes firstScalar times this base plus secondScalar times the other table's base. Both
    // digit strings accumulate into one shared set of buckets, so the bucket merge runs only once.
    // Both scalars are reduced against this table's curve.
    if ((this.precomputed == null) || (otherTable.precomputed == null)) {
      throw new ProviderException2("Acceleration Table has not been set");
    }
    BigNum firstReduced;
    if (firstScalar.compareTo(this.params.getPrimeSpec()) > -1)
    {
      firstReduced = KeyFactoryBase.forCurve(ImplementationType.JAVA).newNumber();
      firstScalar.mod(this.basePoint.getCurve().getPrimeSpec(), firstReduced);
    }
    else
    {
      firstReduced = (BigNum)firstScalar.clone();
    }
    BigNum secondReduced;
    if (secondScalar.compareTo(this.params.getPrimeSpec()) > -1)
    {
      secondReduced = KeyFactoryBase.forCurve(ImplementationType.JAVA).newNumber();
      secondScalar.mod(this.basePoint.getCurve().getPrimeSpec(), secondReduced);
    }
    else
    {
      secondReduced = (BigNum)secondScalar.clone();
    }
    byte[] firstDigits = recode(firstReduced);
    byte[] secondDigits = recode(secondReduced);
    EcPoint[] buckets = new EcPoint[8];
    for (int i = 0; i < buckets.length; i++) {
      buckets[i] = this.basePoint.getCurve().getDigest().build();
    }
    accumulate(firstDigits, this.precomputed, buckets);
    accumulate(secondDigits, otherTable.precomputed, buckets);
    try
    {
      return combineTable(buckets);
    }
    finally
    {
      ArrayWiper.wipe(buckets);
      ArrayWiper.wipe(firstReduced);
      ArrayWiper.wipe(secondReduced);
    }
  }
  
  // Adds each table entry, negated for negative digits, into the bucket of its digit's magnitude.
  private void accumulate(byte[] digits, EcPoint[] table, EcPoint[] buckets)
  {
    for (int i = 0; i < digits.length; i++)
    {
      int magnitude = 0;
      EcPoint term = null;
      EcPoint previous = null;
      try
      {
        if (digits[i] > 0)
        {
          magnitude = digits[i];
          term = (EcPoint)table[i].clone();
        }
        else if (digits[i] < 0)
        {
          magnitude = -digits[i];
          term = table[i].negate();
        }
        int bucket = BUCKET_TABLE[magnitude];
        if (bucket > 0)
        {
          // The bucket's previous point is kept so it can be wiped once add has produced its
          // replacement. A zero digit leaves term null and selects bucket 0, so nothing is added.
          previous = buckets[(bucket - 1)];
          buckets[(bucket - 1)] = buckets[(bucket - 1)].add(term);
        }
      }
      finally
      {
        ArrayWiper.wipe(term);
        ArrayWiper.wipe(previous);
      }
    }
  }
}
