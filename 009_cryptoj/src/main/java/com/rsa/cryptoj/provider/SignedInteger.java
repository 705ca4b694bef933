/*
 * A signed integer kept as a BigNum magnitude plus a negative flag, fitted to the ProjectivePoint
 * interface. Queries are answered from the sign, or from the magnitude's parity and zeroness. The
 * operations use this and p1 as operands and write results into the later arguments, rewriting
 * their magnitudes in place and setting their signs. Zero can carry either flag: compareTo returns
 * 0 for any two zeros, while equals and hashCode also weigh the flag.
 */
package com.rsa.cryptoj.provider;

public class SignedInteger implements ProjectivePoint
{
    private boolean negative = false;
    
    private BigNum magnitude;
    
    public SignedInteger(BigNum mag, boolean neg)
    {
	magnitude = mag;
        negative = neg;
    }
    
    /**
     * setBit(-5) sets the flag and a magnitude of 5; Integer.MIN_VALUE stays negative under
     * Math.abs.
     */
    public void setBit(int val)
    {
        negative = val < 0;
        magnitude.setInt(Math.abs(val));
    }
    
    public void assignFrom(ProjectivePoint point)
    {
        SignedInteger p = (SignedInteger)point;
        // The magnitude is cloned so that later in-place arithmetic on this does not alter point,
        // and the reverse.
        magnitude = (BigNum)p.magnitude.clone();
        negative = p.negative;
    }

    
    public void setCoordinates(BigNum xy)
    {
        negative = false;
        magnitude = (BigNum)xy.clone();
    }
    
    public BigNum getX()
    {
        // getX hands out a clone while getY hands out the live magnitude, so writes through getY's
        // result change this value.
        return (BigNum)magnitude.clone();
    }
    
    public BigNum getY()
    {
        return magnitude;
    }
    
    public boolean isNormalized()
    {
        // Answers from parity alone: true for any odd magnitude, whatever the sign.
        return magnitude.isOdd();
    }
    
    
    public boolean isZero()
    {
        // True for every even magnitude, so 2 and 4 count as well as 0; isInfinity is the zero
        // test.
        return magnitude.isEven();
    }
    
    
    public boolean isValid()
    {
        // Looks only at the flag, so a zero magnitude with the flag set reports false.
        return !negative;
    }
    
    
    /**
     * isAffine and isTwisted both report the negative flag unchanged.
     */
    public boolean isAffine()
    {
        return negative;
    }
    
    
    public boolean isTwisted()
    {
        return negative;
    }
    
    
    public void setFlag(boolean z1)
    {
        negative = z1;
    }
    
    
    public void normalize()
    {
        // Clears the sign only, so -5 becomes 5 with the magnitude untouched.
        negative = false;
    }
    
    
    public void reset2()
    {
        negative = true;
    }
    
    
    public void precompute()
    {
        // Flips the sign, so 5 becomes -5; a zero magnitude flips too, into a flagged zero.
        negative = !negative;
    }
    
    
    public boolean isInfinity()
    {
        return magnitude.isZero();
    }
    
    
    /**
     * True when the value is val, as its callers ask (a Jacobi symbol -1, a form's A = 1 or 4): the
     * signs must match (0 matches either) and the magnitude be |val|.
     */
    public boolean testBit(int val)
    {
        // A val of 0 skips the sign test, so both zero forms match; testBit(-1) holds only for a
        // set flag with magnitude 1.
        if ((val < 0 && !negative) || (val > 0 && negative))
            return false;
        else
            return magnitude.equalsInt(Math.abs(val));
    }
    
    
    public void addWith(ProjectivePoint p1, ProjectivePoint p2)
    {
        SignedInteger a = (SignedInteger)p1;
        SignedInteger b = (SignedInteger)p2;

        // b = this + a

        if (this.negative == a.negative)
        {
            // Same signs add magnitudes and keep the shared sign: -2 plus -3 leaves -5 in b.
            this.magnitude.add(a.magnitude,b.magnitude);
            b.negative = this.negative;
        }
        else if (this.magnitude.compareTo(a.magnitude) >= 0)
        {
            // Different signs with this at least as large: -7 plus 3 gives magnitude 4 with this
            // sign, so -4.
            this.magnitude.subtract(a.magnitude,b.magnitude);
            b.negative = this.negative;
        }
        else
        {
            // Here a is larger: -3 plus 7 gives 7 - 3 = 4 with a's sign, so 4.
            a.magnitude.subtract(this.magnitude,b.magnitude);
            b.negative = a.negative;
        }
    }
    
    
    public void doubleWith(ProjectivePoint p1, ProjectivePoint p2)
    {
        SignedInteger a = (SignedInteger)p1;
        SignedInteger b = (SignedInteger)p2;

        // b = this - a

        if (this.negative != a.negative)
        {
            // Different signs turn subtraction into a sum of magnitudes: 5 - (-2) gives 7 with
            // this sign.
            this.magnitude.add(a.magnitude,b.magnitude);
            b.negative = this.negative;
        }
        else if (this.magnitude.compareTo(a.magnitude) >= 0)
        {
            // Same sign with this not smaller: 7 - 3 gives 4, keeping the sign.
            this.magnitude.subtract(a.magnitude,b.magnitude);
            b.negative = this.negative;
        }
        else
        {
            // Same sign with a larger: 3 - 7 gives 7 - 3 = 4 with the sign flipped, so -4.
            a.magnitude.subtract(this.magnitude,b.magnitude);
            b.negative = !this.negative;
        }
    }
    
    
    public void subtractWith(ProjectivePoint p1, ProjectivePoint p2)
    {
        SignedInteger a = (SignedInteger)p1;
        SignedInteger b = (SignedInteger)p2;

        // b takes the product of this and a
        
        magnitude.multiply(a.magnitude,b.magnitude);
        // The sign is the XOR of the operand signs: -3 times 4 gives -12, and -3 times -4 gives
        // 12.
        b.negative = negative ^ a.negative;
    }
    
    
    public void multiplyWith(ProjectivePoint p1, ProjectivePoint p2, ProjectivePoint p3)
    {
        SignedInteger a = (SignedInteger)p1;
        SignedInteger b = (SignedInteger)p2;
        SignedInteger c = (SignedInteger)p3;

        // when the signed result in b is negative, c is made non-negative
        
        magnitude.multiplyAdd(a.magnitude,b.magnitude,c.magnitude);

        // b's sign is the XOR of the signs of this and a, set before any adjustment.
        b.negative = negative ^ a.negative;
        // For a negative b with a nonzero c, c becomes |a| - c and |b| grows by one: with |a| = 3,
        // b at -2 and c at 1, c ends as 2 and b as -3. c.getY() is c's own magnitude.
        if (b.negative && !c.getY().isZero())
        {
            // The old c is cloned first because c.magnitude is also the destination of the
            // subtraction.
            BigNum swap = (BigNum)c.magnitude.clone();
            
            a.magnitude.subtract(swap,c.magnitude);
            b.magnitude.addInt(1);
        }
        c.negative = false;
    }
    
    
    public void multiplyMod(BigNum x, BigNum x1)
    {
        // The sign picks the operation: a negative value goes through x.modSubtract with this
        // magnitude, a non-negative one through magnitude.remainder, each given x and x1.
        if (negative)
            x.modSubtract(magnitude, x, x1);
        else
            magnitude.remainder(x, x1);        
    }

    
    public ImplementationType getCurve()
    {
        return magnitude.getCurve();
    }
    
    
    // Object overrides
    public Object clone()
    {
        SignedInteger other;
        try
        {
            other = (SignedInteger) super.clone();
        }
        catch (CloneNotSupportedException cse)
        {
            throw new DataException
		("Object.clone() unexpectedly threw CloneNotSupportedException.", cse);
	}
        
	// super.clone shares the magnitude reference, so the copy gets IntArrays.cloneOf(magnitude);
	// negative is a primitive and copies as it is.
	other.magnitude   = (BigNum)  IntArrays.cloneOf(magnitude);
        
	return other;
    }
    
    
    public void reset()
    {
        negative = false;
        // The magnitude object is reset in place, not replaced, so a holder of it from getY sees
        // the change.
        magnitude.reset();
    }
    
    
    public int compareTo(ProjectivePoint point)
    {
        SignedInteger p = (SignedInteger)point;
        int ret;
        
	// Zero magnitudes compare equal whatever their flags.
	if (isInfinity() && p.isInfinity())
	{
            return 0;
        }
        else if (isInfinity() || p.isInfinity())
        {
            if (isInfinity())
            {
                // When this is zero, a negative p ranks below it and any other p above it.
                if (p.negative)
                {
                    return 1;
                }
                else
                {
                    return -1;
                }
            }
            else
            {
                // When p is zero, a negative this ranks below it and any other this above it.
                if (negative)
                {
                    return -1;
                }
                else
                {
                    return 1;
                }
            }
        }
        else
        {
            if (p.negative == negative)
            {
                ret = magnitude.compareTo(p.magnitude);
                        
                // When both are negative, the larger magnitude is the smaller value, so -5 against
                // -3 gives a negative result.
                if (negative)
                {
                    return -ret;
                }
                else
                {
                    return ret;
                }
            }
            else
            {
                // Signs differ and neither side is zero, so the negative one is the smaller.
                if (negative)
                {
                    return -1;
                }
                else
                {
                    return 1;
                }
            }
        }
    }
    
    
    public boolean equals(Object obj)
    {
        SignedInteger p;
        
        if (!(obj instanceof SignedInteger))
        {
            return false;
        }
        p = (SignedInteger)obj;

	// The flag is checked first, so a flagged zero and a plain zero are unequal here, though
	// compareTo returns 0 for them.
	if (negative != p.negative)
	{
            return false;
        }
        return magnitude.equals(p.magnitude);
    }
    

    public int hashCode()
    {
        int hashCode = magnitude.hashCode();
        if (negative)
        {
            // XOR with all ones is the bitwise complement, so -5 hashes to the complement of the
            // hash of 5; equal values share their sign and so share a hash.
            hashCode ^= 0xffffffff;
        }
        return hashCode;
    }
}
