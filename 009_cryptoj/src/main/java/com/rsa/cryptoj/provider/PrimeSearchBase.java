/*
 * Number-theory helpers for a curve or prime search, all built on scratch values from the
 * factories made in the constructor. tonelliShanks takes a square root of minus prime, either
 * modulo the given modulus or modulo a power of two. It then runs a Euclid-style update loop on
 * ProjectivePoint values, capped by MAX_ITERATIONS, and answers from bits of the final value.
 * findFactorOf strips small factors from a number and accepts the leftover only if isSmallPrime
 * passes. isPrimeTrial checks that no square of a listed prime divides a value.
 */
package com.rsa.cryptoj.provider;

abstract class PrimeSearchBase
{

/**
 * Bounds the loop in tonelliShanks, which returns false once the limit is reached.
 */
static final int MAX_ITERATIONS = 10000;
KeyFactoryBase numberFactory;
CryptoProvider pointFactory;
/**
 * Passed to isProbablePrime when isSmallPrime must fall back to a probabilistic test.
 */
FipsContext fipsContext;

public PrimeSearchBase(FipsContext ctx)
{
    numberFactory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
    pointFactory = CryptoProvider.getInstance();
    fipsContext = ctx;
}

boolean tonelliShanks(EcCurveParams curveParams, int prime,
        boolean value, BigNum modulus, ProjectivePoint outA,
        ProjectivePoint outB, ProjectivePoint outC,
        ProjectivePoint outD)
{

    outC.normalize();
    outD.normalize();
    outA.normalize();
    outB.normalize();
    ProjectivePoint limit = pointFactory.createPoint();
    ProjectivePoint remainder = pointFactory.createPoint();
    ProjectivePoint t1 = pointFactory.valueOf(prime);
    ProjectivePoint t2 = pointFactory.valueOf(0);
    ProjectivePoint t3 = pointFactory.createPoint();
    // When value is true, outC.Y gets (0 − prime) mod modulus, outD.Y gets its square root, and
    // outC.Y is then replaced by the modulus. A CryptoRuntimeException from these steps returns
    // false.
    if (value)
    {
        try
        {
            t2.getY().subtractMod(t1.getY(), modulus, outC.getY());
            outC.getY().sqrtMod(modulus, outD.getY());
            outC.getY().copyFrom(modulus);
        }
        catch (CryptoRuntimeException e)
        {
            return false;
        }
    }
    else
    {
        // Otherwise the same root is taken modulo 2^(degree + 2), and that power of two becomes
        // outC.Y.
        int degree = curveParams.getDegree();
        t3.getY().setPowerOfTwo(degree + 2);
        t2.getY().subtractMod(t1.getY(), t3.getY(), outC.getY());
        outC.getY().sqrtModPowerOfTwo(degree + 2, outD.getY());
        outC.getY().setPowerOfTwo(degree + 2);
    }
    // t1 = root² + prime is divided by outC.Y. The quotient goes to limit and the rest to
    // remainder, and the loop starts from these with outA = 1 and outB = 0.
    outD.getY().multiply(outD.getY(), t1.getY());
    t1.getY().addInt(prime);
    t1.getY().divide(outC.getY(), limit.getY(), remainder.getY());
    outA.getY().setValue(1);
    outA.normalize();
    outB.getY().setValue(0);
    outB.normalize();
    int i = 0;
    while(++i <= MAX_ITERATIONS)
    {
        t1.getY().copyFrom(outD.getY());
        t1.getY().shiftLeft(1);
        t1.normalize();
        // The loop stops once outC is at least twice the root and limit is at least outC. The
        // answer then depends only on bits of outC: bit 1 or bit 4 when value is true, and bit 1
        // otherwise.
        if(outC.compareTo(t1) >= 0 && limit.compareTo(outC) >= 0)
        {
            // For prime 11 with outC equal to 3, the outA/outB and outC/limit pairs are swapped
            // before the bit test.
            if(prime == 11 && outC.isValid() && outC.getY().equalsInt(3))
            {
                t1.assignFrom(outA);
                outA.assignFrom(outB);
                outB.assignFrom(t1);
                outB.precompute();
                t1.assignFrom(outC);
                outC.assignFrom(limit);
                limit.assignFrom(t1);
                outD.precompute();
            }
            if(value)
            {
                if(outC.testBit(1) || outC.testBit(4))
                    return true;
            }
            else
            if(outC.testBit(1))
                return true;
            return false;
        }
        t1.setFlag(outD.isTwisted());
        t1.addWith(limit, t2);
        t3.assignFrom(limit);
        t3.getY().shiftLeft(1);
        t2.multiplyWith(t3, remainder, t1);
        outA.subtractWith(remainder, t1);
        t2.assignFrom(outA);
        t1.addWith(outB, outA);
        outB.assignFrom(t2);
        outB.precompute();
        t1.assignFrom(outC);
        outC.assignFrom(limit);
        remainder.subtractWith(limit, t2);
        t3.assignFrom(outD);
        t2.doubleWith(t3, outD);
        outD.doubleWith(t3, t2);
        t2.subtractWith(remainder, t3);
        t3.addWith(t1, limit);
    }

    return false;
}

// true when no square of a listed small prime up to the value divides it
boolean isPrimeTrial(int base)
{
    int index = 0;
    // For base 50 the check tries 4, 9 and then 25, which divides it, so it returns false. For
    // base 30 it passes 4, 9 and 25, then stops true at 49. Running out of listed primes gives
    // false.
    do
    {
        if(index >= SmallPrimes.PRIMES.length)
            return false;
        int square;
        if((base % (square = SmallPrimes.PRIMES[index] * SmallPrimes.PRIMES[index])) == 0)
            return false;
        index++;
        if(square >= base)
            return true;
    } while(true);
}

boolean findFactorOf(BigNum n, BigNum bound, BigNum minimum, BigNum factor, BigNum cofactor)
{
    BigNum divisor = numberFactory.create();
    BigNum quotient = numberFactory.create();
    BigNum remainder = numberFactory.create();
    // cofactor starts as n and factor as 1. Each exact division moves one divisor from cofactor
    // into factor, so factor × cofactor stays equal to n.
    cofactor.copyFrom(n);
    factor.setValue(1);
    divisor.setBitLength(bound.bitLength());
    for(int i = 0; i < SmallPrimes.PRIMES.length && bound.compareTo(divisor) >= 0; i++)
    {
        divisor.setValue(SmallPrimes.PRIMES[i]);
        if(bound.compareTo(divisor) < 0)
            break;
        for(cofactor.divide(divisor, quotient, remainder); remainder.isZero(); cofactor.divide(divisor, quotient, remainder))
        {
            // If a division would leave the cofactor below minimum, the search fails at once.
            if(quotient.compareTo(minimum) < 0)
                return false;
            cofactor.copyFrom(quotient);
            // remainder is zero at this point and is recomputed by the next divide, so it can hold
            // the new product.
            factor.multiply(divisor, remainder);
            factor.copyFrom(remainder);
        }

    }

    // If the list runs out before the bound, odd divisors continue from the last listed prime + 2.
    // For n = 84 and bound 3, stripping 2, 2 and 3 leaves factor 12 and cofactor 7. divisor stops
    // at 5, so this loop is skipped.
    if(bound.compareTo(divisor) >= 0)
        for(divisor.addInt(2); bound.compareTo(divisor) >= 0; divisor.addInt(2))
        {
            for(cofactor.divide(divisor, quotient, remainder); remainder.isZero(); cofactor.divide(divisor, quotient, remainder))
            {
                if(quotient.compareTo(minimum) < 0)
                    return false;
                cofactor.copyFrom(quotient);
                factor.multiply(divisor, remainder);
                factor.copyFrom(remainder);
            }

        }

    if(!isSmallPrime(cofactor))
        return false;
    else
        return true;
}

boolean isSmallPrime(BigNum n)
{
    int words[] = n.getWords();
    int value = words[0];
    // Values with more than one word, or at or above 9000000, go to the probabilistic test. 3000²
    // is 9000000, so below that limit trial division by listed primes up to 3000 settles the
    // question.
    if(words.length != 1 || words[0] >= 9000000)
        return n.isProbablePrime(fipsContext);
    // Values up to 3000 count as prime only if they appear in SmallPrimes.PRIMES.
    if(value <= 3000)
    {
        for(int j = 0; j < SmallPrimes.PRIMES.length; j++)
        {
            if(SmallPrimes.PRIMES[j] == value)
                return true;
        }

        return false;
    }
    for(int k = 0; k < SmallPrimes.PRIMES.length; k++)
    {
        if(value % SmallPrimes.PRIMES[k] == 0)
            return false;
    }

    return true;
}
}
