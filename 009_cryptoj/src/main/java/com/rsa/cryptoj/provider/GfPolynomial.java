/*
 * Polynomial arithmetic over FieldElement coefficients, stored lowest power first at indexes 0 to
 * degree. Besides addition it squares, divides with quotient and remainder, reduces to a remainder
 * alone, makes a polynomial monic and finds a monic greatest common divisor by repeated division.
 * Results go into a caller-supplied FieldElement3 that scaleBy reallocates, and normalize lowers
 * the degree past zero top coefficients. The curve parameters supply fieldOps, the source of
 * createEmpty and createDefault elements, and are handed to polyFactory for the temporaries that
 * the gcd needs.
 */
package com.rsa.cryptoj.provider;

public class GfPolynomial
  implements FieldElement3
{
  /**
   * Index of the highest coefficient in use; shiftBy and normalize lower it without shrinking the
   * array, so the array can be longer than degree + 1.
   */
  private int degree;
  private FieldElement[] coefficients;
  private EcCurveParams modulus;
  private BufferFactory fieldOps;
  private CryptoProvider2 polyFactory = CryptoProvider2.getCurrent();
  
  GfPolynomial(EcCurveParams curveParams)
  {
    this.fieldOps = curveParams.getBufferFactory();
    this.modulus = curveParams;
  }
  
  public int getSize()
  {
    return this.degree;
  }
  
  public void shiftBy(int size)
  {
    this.degree = size;
  }
  
  /**
   * Sets the degree and allocates degree + 1 null slots, dropping old coefficients; each operation
   * calls it on its result first.
   */
  public void scaleBy(int size)
  {
    this.degree = size;
    this.coefficients = new FieldElement[size + 1];
  }
  
  public void copyFrom(FieldElement3 source)
  {
    scaleBy(source.getSize());
    this.degree = source.getSize();
    IntArrays.copyInto(source.getCoefficients(), getCoefficients(), this.degree + 1);
  }
  
  /**
   * Bit i of the number becomes coefficient i for i from 0 to getSize(). A set bit gives
   * createDefault and a clear bit gives createEmpty, so bits 1011 with size 3 give default,
   * default, empty, default.
   */
  public void setFromBits(ModularElement bits)
  {
    scaleBy(bits.getSize());
    if (bits.getSize() < 0) {
      throw new Error();
    }
    for (int i = 0; i <= bits.getSize(); i++) {
      if (bits.toNumber().testBit(i)) {
        this.coefficients[i] = this.fieldOps.createDefault();
      } else {
        this.coefficients[i] = this.fieldOps.createEmpty();
      }
    }
  }
  
  /**
   * Only degree 0 with a missing or zero constant counts, so an unnormalized polynomial with a
   * zero top coefficient is not seen as zero.
   */
  public boolean isZero() {
    return (this.degree == 0) && (this.coefficients[0] == null || this.coefficients[0].isZero());
  }
  
  public FieldElement[] getCoefficients()
  {
    return this.coefficients;
  }
  
  /**
   * Result takes the larger degree, and with equal degrees other counts as larger. Slots above the
   * smaller degree are cloned from the larger operand, and the result is not normalized, so a
   * cancelled top coefficient stays.
   */
  public void addTo(FieldElement3 other, FieldElement3 result)
  {
    FieldElement3 larger = null;FieldElement3 smaller = null;
    if (getSize() > other.getSize())
    {
      larger = this;
      smaller = other;
    }
    else
    {
      larger = other;
      smaller = this;
    }
    result.scaleBy(larger.getSize());
    
    for (int i = 0; i <= smaller.getSize(); i++) {
      result.getCoefficients()[i] = smaller.getCoefficients()[i].add(larger.getCoefficients()[i]);
    }
    for (int i = smaller.getSize() + 1; i <= larger.getSize(); i++)
      result.getCoefficients()[i] = ((FieldElement)larger.getCoefficients()[i].clone());
  }
  
  /**
   * Squares each coefficient into slot 2i and zeroes slot 2i + 1. Dropping the cross terms 2ab is
   * only right when the field has characteristic two, so degree 2 gives degree 4 with slots 1 and
   * 3 zero.
   */
  public void multiplyBy(FieldElement3 result)
  {
    result.scaleBy(this.degree * 2);
    
    FieldElement[] sourceCoeffs = getCoefficients();
    FieldElement[] resultCoeffs = result.getCoefficients();
    for (int i = 0; i < this.degree; i++)
    {
      resultCoeffs[(2 * i)] = sourceCoeffs[i].square();
      resultCoeffs[(2 * i + 1)] = this.fieldOps.createEmpty();
    }
    
    resultCoeffs[(2 * this.degree)] = sourceCoeffs[this.degree].square();
  }
  
  /**
   * A zero divisor throws. A divisor of larger degree gives quotient 0 and remainder this.
   */
  public void multiplyInto(FieldElement3 divisor, FieldElement3 quotient, FieldElement3 remainder)
  {
    if (divisor.isZero()) {
      throw new ProviderException2("Can not divide by zero.");
    }
    if (this.degree < divisor.getSize())
    {
      quotient.scaleBy(0);
      quotient.getCoefficients()[0] = this.fieldOps.createEmpty();
      remainder.copyFrom(this);
      return;
    }
    
    remainder.copyFrom(this);
    quotient.scaleBy(this.degree);
    
    FieldElement[] remainderCoeffs = remainder.getCoefficients();
    FieldElement[] divisorCoeffs = divisor.getCoefficients();
    FieldElement[] quotientCoeffs = quotient.getCoefficients();
    // The divisor's own coefficients are rescaled in place and restored at the end, so the divisor
    // must not be the quotient or remainder object.
    FieldElement leading = (FieldElement)divisorCoeffs[divisor.getSize()].clone();
    FieldElement leadingInverse = leading.invert();
    
    // Scale the divisor to a leading coefficient of one; it is scaled back after the division.
    for (int i = 0; i <= divisor.getSize(); i++) {
      divisorCoeffs[i] = divisorCoeffs[i].multiply(leadingInverse);
    }
    divisor.negate();
    // Divides degree 5 by degree 2 as follows: i runs from 5 down to 2, and j = i - 2 fills
    // quotient slots 3 to 0. Each nonzero top term is multiplied through the monic divisor, added
    // into the lower slots and then cleared.
    for (int i = this.degree; i >= divisor.getSize(); i--)
    {
      int j = i - divisor.getSize();quotientCoeffs[j] = ((FieldElement)remainderCoeffs[i].clone());
      
      if (!remainderCoeffs[i].isZero())
      {
        for (int k = j; k < i; k++) {
          remainderCoeffs[k] = remainderCoeffs[i].multiply(divisorCoeffs[(k - j)]).add(remainderCoeffs[k]);
        }
        remainderCoeffs[i] = this.fieldOps.createEmpty();
      }
    }
    for (int i = 0; i <= divisor.getSize(); i++) {
      divisorCoeffs[i] = divisorCoeffs[i].multiply(leading);
    }
    // Quotient terms were computed against the monic divisor, so they are trimmed to the true
    // degree and then multiplied by the leading inverse.
    quotient.shiftBy(this.degree - divisor.getSize());
    
    for (int i = 0; i <= quotient.getSize(); i++) {
      quotientCoeffs[i] = leadingInverse.multiply(quotientCoeffs[i]);
    }
    remainder.normalize(); }
  
  /**
   * Reduces this modulo the divisor using the same top-down elimination, with the divisor's
   * coefficients as they stand and no scaling or sign change. Only the remainder is kept.
   */
  public void subtractFrom(FieldElement3 divisor, FieldElement3 remainder) { if (divisor.isZero()) {
      throw new ProviderException2("Modulus can not be zero.");
    }
    remainder.copyFrom(this);
    if (this.degree < divisor.getSize()) {
      remainder.normalize();
      return;
    }
    FieldElement[] remainderCoeffs = remainder.getCoefficients();
    FieldElement[] divisorCoeffs = divisor.getCoefficients();
    

    for (int i = this.degree; i >= divisor.getSize(); i--)
    {
      int j = i - divisor.getSize();
      if (!remainderCoeffs[i].isZero())
      {
        for (int k = j; k < i; k++) {
          FieldElement term = remainderCoeffs[i].multiply(divisorCoeffs[(k - j)]);
          remainderCoeffs[k] = remainderCoeffs[k].add(term);
        }
        remainderCoeffs[i] = this.fieldOps.createEmpty();
      }
    }
    remainder.normalize();
  }
  
  /**
   * Runs Euclid's algorithm: each pass divides result by current, then moves current into result
   * and the remainder into current, until the remainder is zero. The last nonzero one is made
   * monic, and a zero this gives other made monic.
   */
  public void divideInto(FieldElement3 other, FieldElement3 result)
  {
    FieldElement3 current = this.polyFactory.createContext(this.modulus);
    FieldElement3 nextRemainder = this.polyFactory.createContext(this.modulus);
    FieldElement3 quotient = this.polyFactory.createContext(this.modulus);
    
    if (isZero()) {
      result.copyFrom(other);
      result.negate();
      return; }
    result.copyFrom(this);
    current.copyFrom(other);
    
    while (!current.isZero())
    {
      result.multiplyInto(current, quotient, nextRemainder);
      

      result.copyFrom(current);
      current.copyFrom(nextRemainder);
    }
    result.negate();
  }
  
  /**
   * Makes the polynomial monic: a leading one returns at once; otherwise the lower coefficients
   * are multiplied by the leading inverse and the top becomes createDefault.
   */
  public void negate()
  {
    int top = this.degree;
    if (this.coefficients[top].isOne()) {
      return;
    }
    FieldElement leadingInverse = this.coefficients[top].invert();
    this.coefficients[top] = this.fieldOps.createDefault();
    for (int j = top - 1; j >= 0; j--) {
      this.coefficients[j] = this.coefficients[j].multiply(leadingInverse);
    }
  }
  
  /**
   * An all-zero polynomial ends at degree 0.
   */
  public void normalize() {
    int i;
    for (i = this.degree; 
        (i >= 0) && (this.coefficients[i].isZero()); i--) {}
    this.degree = (i < 0 ? 0 : i);
  }
  
  public void reset() {
    ArrayWiper.wipe(this.coefficients);
  }
}
