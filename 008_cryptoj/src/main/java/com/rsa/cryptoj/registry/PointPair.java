/*
 * Holds two field elements and does arithmetic on them as a complex number, with x as the real
 * part and y as the imaginary part, as the multiply, invert and square formulas show. Scratch
 * elements come from shared pools and are wiped in finally blocks. exponentiate builds a series
 * from those operations and uses pow, itself based on multiply, to finish.
 */
package com.rsa.cryptoj.registry;

public class PointPair
  implements ElementPair
{
  private FieldElement xValue;
  private FieldElement yValue;
  /**
   * Pool of BigNumber scratch values used by exponentiate.
   */
  private BigNumberPool random = BigNumberPool.getInstance(DeviceType.DEFAULT);
  private FieldElementPool pool = FieldElementPool.getInstance();
  /**
   * Pool of scratch ElementPairs used by divide, pow and exponentiate.
   */
  private ElementPairPool allocator = ElementPairPool.getInstance();
  
  public PointPair(FieldElement x, FieldElement y)
  {
    xValue = x;
    yValue = y;
  }
  
  /**
   * Sets the pair to (value, 0). reduce(1) gives the multiplicative identity that starts pow and
   * exponentiate.
   */
  public void reduce(int value)
  {
    xValue.setInt(value);
    yValue.setInt(0);
  }
  
  /**
   * Stores clones of the source's elements rather than the element objects themselves. The cast
   * requires other to be a PointPair.
   */
  public void copyFrom(ElementPair other)
  {
    PointPair source = (PointPair)other;
    xValue = ((FieldElement)source.xValue.clone());
    yValue = ((FieldElement)source.yValue.clone());
  }
  
  /**
   * Component-wise: x with x and y with y.
   */
  public void add(ElementPair other, int size, ElementPair result)
  {
    xValue.add(other.getX(), size, result.getX());
    yValue.add(other.getY(), size, result.getY());
  }
  
  public void subtract(ElementPair other, int size, ElementPair result)
  {
    xValue.subtract(other.getX(), size, result.getX());
    yValue.subtract(other.getY(), size, result.getY());
  }
  
  /**
   * Computes (a+bi)(c+di) = (ac−bd) + (ad+bc)i. The real part is written before the imaginary half
   * reads the inputs again, so result must not share elements with this or other; pow keeps them
   * apart by alternating with a separate temp.
   */
  public void multiply(ElementPair other, int size, ElementPair result)
  {
    FieldElement first = pool.acquire();
    FieldElement second = pool.acquire();
    try
    {
      xValue.multiply(other.getX(), size, first);
      yValue.multiply(other.getY(), size, second);
      first.subtract(second, size, result.getX());
      xValue.multiply(other.getY(), size, first);
      yValue.multiply(other.getX(), size, second);
      first.add(second, size, result.getY());
    }
    finally
    {
      ByteWiper.wipe(first);
      ByteWiper.wipe(second);
    }
  }
  
  public void mulInto(FieldElement factor, int size, ElementPair result)
  {
    factor.multiply(xValue, size, result.getX());
    factor.multiply(yValue, size, result.getY());
  }
  
  /**
   * Computes this / d as this·conj(d) / |d|². Example: (1+2i)/(1+1i) gives norm 2 and conjugate
   * 1−1i, the product is 3+1i, and each part is then divided by 2.
   */
  public void divide(ElementPair divisor, int size, ElementPair result)
  {
    ElementPair inverse = allocator.acquire();
    ElementPair product = allocator.acquire();
    FieldElement norm = pool.acquire();
    try
    {
      divisor.square(size, norm);
      // A zero norm is rejected before the conjugate or product is formed.
      if (norm.isZero()) {
        throw new OperationException("Can not divide by zero.");
      }
      divisor.invert(inverse);
      
      multiply(inverse, size, product);
      
      product.getX().divide(norm, size, result.getX());
      product.getY().divide(norm, size, result.getY());
    }
    finally
    {
      ByteWiper.wipe(inverse);
      ByteWiper.wipe(product);
      ByteWiper.wipe(norm);
    }
  }
  
  /**
   * Produces the conjugate (x, −y), not the reciprocal; divide supplies the division by the norm
   * itself.
   */
  public void invert(ElementPair result)
  {
    result.copyFrom(this);
    result.getY().negate();
  }
  
  /**
   * Writes the single value x² + y², the squared magnitude, not the pair squared.
   */
  public void square(int size, FieldElement result)
  {
    FieldElement first = pool.acquire();
    FieldElement second = pool.acquire();
    try
    {
      xValue.multiply(xValue, size, first);
      yValue.multiply(yValue, size, second);
      first.add(second, size, result);
    }
    finally
    {
      ByteWiper.wipe(first);
      ByteWiper.wipe(second);
    }
  }
  
  /**
   * Left-to-right square-and-multiply over the exponent bits. For exponent 5 (binary 101) the
   * result runs 1, then this, then this², then this⁵.
   */
  public void pow(BigNumber exponent, int size, ElementPair result)
  {
    ElementPair temp = allocator.acquire();
    try
    {
      result.reduce(1);
      int bits = exponent.bitLength();
      for (int bit = bits - 1; bit >= 0; bit--)
      {
        // Products are taken at size plus the exponent's bit length.
        result.multiply(result, size + exponent.bitLength(), temp);
        if (exponent.testBit(bit)) {
          temp.multiply(this, size + exponent.bitLength(), result);
        } else {
          result.copyFrom(temp);
        }
      }
      // A zero exponent leaves the result at 1 and skips unscaling; otherwise both parts must be
      // ScaledElement instances.
      if (bits > 0)
      {
        ((ScaledElement)result.getX()).unscale(size);
        ((ScaledElement)result.getY()).unscale(size);
      }
    }
    finally
    {
      ByteWiper.wipe(temp);
    }
  }
  
  /**
   * Sums a series and then raises the sum to the power scale. The accumulator starts at 1 and the
   * first term is the scaled input s. Each later term is the previous term times s divided by the
   * counter, so the sum runs 1 + s + s²/2 + s³/6 and so on.
   */
  public void exponentiate(int size, ElementPair result)
  {
    ElementPair scaled = allocator.acquire();
    ElementPair temp = allocator.acquire();
    ElementPair counterElement = allocator.acquire();
    ElementPair accumulator = allocator.acquire();
    ElementPair current = allocator.acquire();
    BigNumber counter = random.acquire();
    BigNumber scale = random.acquire();
    try
    {
      accumulator.reduce(1);
      
      // The returned size includes the extra words added by the expansion, and the series runs at
      // that size.
      int scaledSize = prepareScalar(this, size, scale, scaled);
      
      current.copyFrom(scaled);
      // The counter starts at 2 because s is added before any division takes place.
      counter.setInt(2);
      
      // The loop continues until each part of the current term equals 0 or 1.
      while (((!current.getX().toBigNumber().equalsInt(1)) && (!current.getX().equalsInt(0))) || ((!current.getY().toBigNumber().equalsInt(1)) && (!current.getY().toBigNumber().equalsInt(0))))
      {
        current.add(accumulator, scaledSize, temp);
        accumulator.copyFrom(temp);
        
        current.multiply(scaled, scaledSize, temp);
        // setValue makes (counter, 0), so dividing by it divides both parts by the counter.
        counterElement.setValue(counter);
        temp.divide(counterElement, scaledSize, current);
        
        counter.addInt(1);
      }
      // pow runs at the original size and unscales the result.
      accumulator.pow(scale, size, result);
    }
    finally
    {
      ByteWiper.wipe(scaled);
      ByteWiper.wipe(temp);
      ByteWiper.wipe(counterElement);
      ByteWiper.wipe(accumulator);
      ByteWiper.wipe(current);
      ByteWiper.wipe(counter);
      ByteWiper.wipe(scale);
    }
  }
  
  /**
   * Sets scale to 2^bits, where bits is the larger bit length of the two parts, and expands both
   * parts to whole 32-bit words. Example: bits 40 gives words 2, shift 24, scale 2^40, and the
   * size grows by 2. With both parts zero, scale is 1 and the size is unchanged.
   */
  private int prepareScalar(ElementPair value, int size, BigNumber scale, ElementPair scaled)
  {
    int adjustedSize = size;
    int bits = Math.max(value.getX().bitLength(), value.getY().bitLength());
    scaled.copyFrom(value);
    if (bits > 0)
    {
      scale.setBit(bits);
      int words = (bits + 32 - 1) / 32;
      int shift = words * 32 - bits;
      scaled.getX().expand(shift, words);
      scaled.getY().expand(shift, words);
      adjustedSize += words;
    }
    else
    {
      scale.setBit(0);
    }
    return adjustedSize;
  }
  
  public FieldElement getX()
  {
    return xValue;
  }
  
  public FieldElement getY()
  {
    return yValue;
  }
  
  /**
   * Taken from x alone.
   */
  public DeviceType getType()
  {
    return xValue.getType();
  }
  
  /**
   * Loads a real value: x takes the number and y is zeroed.
   */
  public void setValue(BigNumber value)
  {
    xValue.setValue(value);
    
    yValue.setInt(0);
  }
  
  /**
   * super.clone copies only field references, so both element fields are reassigned from
   * Base64Codec.deepCopy. The pool fields remain shared with the original.
   */
  public Object clone()
  {
    PointPair copy;
    try
    {
      copy = (PointPair)super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new UnexpectedStateException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
    }
    copy.xValue = ((FieldElement)Base64Codec.deepCopy(xValue));
    copy.yValue = ((FieldElement)Base64Codec.deepCopy(yValue));
    
    return copy;
  }
  
  /**
   * Wipes both elements in place; the pair keeps its references afterwards.
   */
  public void destroy()
  {
    ByteWiper.wipe(xValue);
    ByteWiper.wipe(yValue);
  }
}
