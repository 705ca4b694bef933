/*
 * Multiplies a fixed base point by a scalar using a table of precomputed multiples.
 * precomputeTable or loadFromBytes must run first; both call initSizes and allocate the table.
 * scalarMultiply reduces the scalar, recodes it into signed 6-bit digits, adds the table entry for
 * each nonzero digit into one of four accumulators, and combine merges the accumulators with
 * weights one to four. Intermediate points and the scalar copy are wiped.
 */
package com.rsa.cryptoj.provider;

public class FixedBaseMultiplier
  extends ScalarBlindingEngine
{
  private static final byte[] ladderSteps = { 1, 5, 7, 8, 9, 11, 13, 17, 19, 29, 0 };
  private static final byte[] carryDelta = { 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, 0, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1 };
  
  private static final byte[] windowDigits = { 0, 1, 2, 3, 4, 1, 2, 1, 1, 1, 2, 1, 4, 1, 2, 3, 2, 1, 2, 1, 4, 3, 2, 3, 3, 3, 2, 3, 4, 1, 2, 3, 4, 3, 2, 1, 4, 3, 2, 3, 3, 3, 2, 3, 4, 1, 2, 1, 2, 3, 2, 1, 4, 1, 2, 1, 1, 1, 2, 1, 4, 3, 2, 1 };
  
  private static final byte[] digitIndex = { -1, 0, 0, 0, 0, 1, 9, 2, 3, 4, 1, 5, 6, 6, 2, 1, 3, 7, 4, 8, 1, 2, 5, 9, 3, 6, 6, 4, 2, 9, 7, 5, 3, 5, 7, 9, 2, 4, 6, 6, 3, 9, 5, 2, 1, 8, 4, 7, 3, 1, 2, 6, 6, 5, 1, 4, 3, 2, 9, 1, 0, 0, 0, 0 };
  private static final int WINDOW_BITS = 4;
  private static final int TABLE_COUNT = 10;
  private static final int SCALAR_WORDS = 6;
  private static final int SCALAR_BITS = 64;
  
  FixedBaseMultiplier(EcPoint basePoint)
  {
    super(basePoint);
  }
  
  /**
   * Reads tableLength*windowWidth+1 points, each stored as x then y of elementLength bytes; with
   * degree 163, elementLength is 21, so point 3 has x at offset 126 and y at offset 147.
   */
  public void loadFromBytes(byte[] table)
  {
    initSizes();
    
    precomputed = new EcPoint[tableLength * windowWidth + 1];
    
    int elementLength = (this.params.getPublicKey().getDegree() + 7) / 8;
    
    FieldElement zero = this.params.getParameters().createDefault();
    for (int i = 0; i < precomputed.length; i++)
    {
      FieldElement x = this.params.getParameters().createFromBytes(table, i * elementLength * 2, elementLength);
      FieldElement y = this.params.getParameters().createFromBytes(table, elementLength * (i * 2 + 1), elementLength);
      
      precomputed[i] = this.params.getDigest().build(x, y, zero);
    }
  }
  
  public EcPoint scalarMultiply(BigNum input)
  {
    // Calling this before either table builder throws ProviderException2.
    if (precomputed == null) {
      throw new ProviderException2("Acceleration Table has not been set");
    }
    BigNum scalar = KeyFactoryBase.forCurve(ImplementationType.JAVA).newNumber();
    EcPoint[] res = null;
    try
    {
      // A scalar at or above the prime spec is reduced into the copy, and a smaller one is copied,
      // so the input is never modified and the copy can be wiped.
      if (input.compareTo(this.params.getPrimeSpec()) > -1) {
        input.mod(basePoint.getCurve().getPrimeSpec(), scalar);
      } else {
        scalar.copyFrom(input);
      }
      // A zero scalar returns infinity straight away.
      if (scalar.isZero()) {
        return basePoint.getCurve().getDigest().build();
      }
      int[] carry = recode(scalar);
      
      // The four accumulators start as infinity; accumulator k-1 receives entries whose
      // windowDigits value is k.
      res = new EcPoint[4];
      for (int i = 0; i < res.length; i++) {
        res[i] = basePoint.getCurve().getDigest().build();
      }
      // Digit i uses entry i*tableLength+digitIndex[|d|]; a negative digit adds the negated entry,
      // and a windowDigits value of zero skips the digit.
      for (int i = 0; i < carry.length; i++)
      {
        int index = 0;
        EcPoint point = null;EcPoint previous = null;
        try
        {
          if (carry[i] > 0)
          {
            index = carry[i];
            point = (EcPoint)precomputed[(i * tableLength + digitIndex[index])].clone();
          }
          else if (carry[i] < 0)
          {
            index = -carry[i];
            point = precomputed[(i * tableLength + digitIndex[index])].negate();
          }
          byte bytePos = windowDigits[index];
          if (bytePos > 0)
          {
            // The old accumulator is kept so it can be wiped after add returns a new point.
            previous = res[(bytePos - 1)];
            res[(bytePos - 1)] = res[(bytePos - 1)].add(point);
          }
        }
        finally
        {
          ArrayWiper.wipe(point);
          ArrayWiper.wipe(previous);
        }
      }
      EcPoint result = combine(res);
      
      return result;
    }
    finally
    {
      ArrayWiper.wipe(res);
      ArrayWiper.wipe(scalar);
    }
  }
  
  /**
   * Computes 2*(2*res[3]+res[1]+res[2])+res[2]+res[0], which equals
   * res[0]+2res[1]+3res[2]+4res[3], with two doublings and four additions.
   */
  private EcPoint combine(EcPoint[] res)
  {
    EcPoint temp1 = res[3].twice();
    EcPoint temp2 = temp1.add(res[1]);
    ArrayWiper.wipe(temp1);
    
    EcPoint temp3 = temp2;
    temp1 = temp3.add(res[2]);
    ArrayWiper.wipe(temp3);
    
    temp2 = temp1;
    temp3 = temp2.twice();
    ArrayWiper.wipe(temp2);
    
    temp1 = temp3;
    temp2 = temp1.add(res[2]);
    ArrayWiper.wipe(temp1);
    
    temp3 = temp2;
    temp1 = temp3.add(res[0]);
    ArrayWiper.wipe(temp3);
    
    return temp1;
  }
  
  private int[] recode(BigNum scalar)
  {
    // Gives one slot per 6-bit window plus one for the carry; a 163-bit scalar gives 28+1=29
    // digits.
    int length = (scalar.bitLength() + 5) / 6 + 1;
    int[] result = new int[length];
    for (int i = 0; i < length; i++)
    {
      result[i] += extractWindow(scalar, i * 6);
      
      byte delta = 0;
      // A value above 63 can only arise from an incoming carry; 64 becomes 0 with a carry of 1
      // into the next window.
      if (result[i] > 63)
      {
        result[(i + 1)] += 1;
        result[i] -= 64;
      }
      else if (result[i] >= 0)
      {
        delta = carryDelta[result[i]];
        if (delta > 0)
        {
          result[(i + 1)] += delta;
          // A positive delta makes the digit v-64 and adds delta to the next window.
          result[i] = (-(64 - result[i]));
        }
        else if (carryDelta[result[i]] == -1)
        {
          result[(i + 1)] -= 1;
        }
      }
    }
    return result;
  }
  
  /**
   * Reads six bits from startBit upward, lowest bit first; for 75 (binary 1001011), window 0 is 11
   * and window 6 is 1.
   */
  private int extractWindow(BigNum pVal, int startBit)
  {
    int result = pVal.getBit(startBit);
    for (int i = 1; i < 6; i++) {
      result += (pVal.getBit(startBit + i) << i);
    }
    return result;
  }
  
  /**
   * Builds multiples 1 to 32 of the base point by repeated addition. Each multiple listed in
   * ladderSteps goes in column table_n of row 0, and row j holds that multiple doubled 6j times.
   */
  public void precomputeTable()
  {
    initSizes();
    precomputed = new EcPoint[tableLength * windowWidth + 1];
    
    int table_n = 0;
    
    EcPoint lastEntry = (EcPoint)basePoint.clone();
    for (int i = 1; i <= 32; i++)
    {
      if (i != 1) {
        lastEntry = lastEntry.add(basePoint);
      }
      if (ladderSteps[table_n] == i)
      {
        precomputed[table_n] = ((EcPoint)lastEntry.clone());
        
        EcPoint scAdd = (EcPoint)lastEntry.clone();
        
        int mailto = windowWidth;
        // The first column gets one extra row, which fills the final slot beyond
        // tableLength*windowWidth.
        if (table_n == 0) {
          mailto++;
        }
        for (int j = 1; j < mailto; j++)
        {
          for (int loop = 0; loop < 6; loop++) {
            scAdd = scAdd.twice();
          }
          precomputed[(j * tableLength + table_n)] = ((EcPoint)scAdd.clone());
        }
        table_n++;
      }
    }
  }
  
  private void initSizes()
  {
    // windowWidth is the bit length divided by 6, rounded up: 163 bits gives 28 rows and 281 table
    // slots.
    windowWidth = ((basePoint.getCurve().getPrimeSpec().bitLength() + 6 - 1) / 6);
    tableLength = 10;
  }
}
