/*
 * Holds a polynomial over the integers modulo p as BigNum coefficients, lowest degree first. Each
 * operation reads them into reduced BigInteger arrays with get, computes on those arrays and
 * writes the result back with put. The target r may be this object or another one, but every
 * operand must be a FieldPolynomial, because get and put cast to it. expandTo chains the helpers
 * to pull out one monic factor of a chosen degree, using the caller's random.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;

/**
 * Polynomial's implementation (PrngFactory makes it from the prime and, where given, a degree):
 * coefficients modulo the prime, the arithmetic over java.math.BigInteger. expandTo finds a factor
 * by the distinct-degree and equal-degree (Cantor-Zassenhaus) splitting of polynomials over a prime
 * field.
 */
final class FieldPolynomial implements Polynomial {

    private final BigInteger p;
    private BigNum[] coefficients;
    /**
     * The highest index get reads; setLength can lower it without resizing the array.
     */
    private int degree;

    FieldPolynomial(BigNum prime) {
        this(prime, 0);
    }

    FieldPolynomial(BigNum prime, int length) {
        p = toBig(prime);
        setDegree(length);
    }

    private static BigInteger toBig(BigNum n) {
        return new BigInteger(1, n.toBytes());
    }

    private static BigNum toNum(BigInteger v) {
        // toByteArray is two's complement, so a value with its top bit set gets a leading zero
        // byte, e.g. 200 becomes 00 C8.
        byte[] b = v.toByteArray();
        return new BigNum(b, 0, b.length);
    }

    public void setDegree(int n) {
        coefficients = new BigNum[n + 1];
        for (int i = 0; i <= n; i++)
            coefficients[i] = new BigNum();
        degree = n;
    }

    public void setLength(int n) {
        // Only moves the degree; n must stay below the array length, or get will index past it.
        degree = n;
    }

    public BigNum coefficient(int i) {
        return coefficients[i];
    }

    /** The coefficients, lowest first, without leading zeros (empty for zero). */
    private BigInteger[] get() {
        int d = degree;
        // Leading coefficients that are zero modulo p are skipped, so the zero polynomial gives an
        // empty array.
        while (d >= 0 && toBig(coefficients[d]).mod(p).signum() == 0)
            d--;
        BigInteger[] c = new BigInteger[d + 1];
        for (int i = 0; i <= d; i++)
            c[i] = toBig(coefficients[i]).mod(p);
        return c;
    }

    private static void put(Polynomial r, BigInteger[] c) {
        FieldPolynomial f = (FieldPolynomial) r;
        // An empty array still allocates one coefficient (degree 0), left as a fresh BigNum.
        f.setDegree(Math.max(c.length - 1, 0));
        for (int i = 0; i < c.length; i++)
            f.coefficients[i] = toNum(c[i]);
    }

    public void assign(Polynomial src) {
        put(this, ((FieldPolynomial) src).get());
    }

    public void addPoly(Polynomial b, Polynomial r) {
        put(r, add(get(), ((FieldPolynomial) b).get()));
    }

    public void multiplyMod(Polynomial b, Polynomial r) {
        put(r, mul(get(), ((FieldPolynomial) b).get()));
    }

    public void reduceMod(Polynomial m, Polynomial r) {
        put(r, rem(get(), ((FieldPolynomial) m).get()));
    }

    public void scaleInto(BigNum e, Polynomial m, Polynomial r) {
        put(r, pow(get(), toBig(e), ((FieldPolynomial) m).get()));
    }

    public void expandTo(ValueBuffer random, int d, Polynomial r) {
        BigInteger[] f = monic(get());
        BigInteger[] x = { BigInteger.ZERO, BigInteger.ONE };
        // distinct degrees: the product of the factors of degree d is gcd(f, x^(p^d) - x) once
        // those of smaller degree are divided out
        BigInteger[] h = x;
        BigInteger[] g = new BigInteger[0];
        // Each round raises h to the p-th power modulo the remaining f, so in round i h is x^(p^i)
        // mod f; g keeps only the last round's gcd.
        for (int i = 1; i <= d; i++) {
            // An f of degree 0 has no factors left, so g is emptied and the check below fails.
            if (f.length <= 1) {
                g = new BigInteger[0];
                break;
            }
            h = pow(h, p, f);
            g = gcd(f, add(h, neg(x)));
            f = divide(f, g);
            h = rem(h, f);
        }
        // Example: for d = 2, a g of degree 4 (two quadratic factors) passes, while a g equal to 1
        // has degree 0 and fails.
        if (g.length - 1 < d || d < 1)
            throw new ProviderException2("No factor of that degree.");
        // equal degree: gcd(g, a^((p^d - 1) / 2) - 1) for random a splits g
        BigInteger e = p.pow(d).subtract(BigInteger.ONE).shiftRight(1);
        BigNum bound = toNum(p);
        BigNum sample = new BigNum();
        while (g.length - 1 > d) {
            BigInteger[] a = new BigInteger[g.length - 1];
            for (int i = 0; i < a.length; i++) {
                sample.readFrom(random, bound);
                a[i] = toBig(sample);
            }
            // The constant p - 1 is -1 mod p, so this computes gcd(g, a^e - 1) with a random
            // polynomial a of degree below g's.
            BigInteger[] s = gcd(g, add(pow(trim(a), e, g), new BigInteger[] { p.subtract(BigInteger.ONE) }));
            // Only a proper factor is kept, and only the smaller side of the split, so g's degree
            // falls toward d; a trivial gcd just retries with a new a.
            if (s.length > 1 && s.length < g.length) {
                BigInteger[] t = divide(g, s);
                g = s.length <= t.length ? s : t;
            }
        }
        put(r, g);
    }

    private BigInteger[] trim(BigInteger[] c) {
        int d = c.length - 1;
        while (d >= 0 && c[d].mod(p).signum() == 0)
            d--;
        BigInteger[] t = new BigInteger[d + 1];
        for (int i = 0; i <= d; i++)
            t[i] = c[i].mod(p);
        return t;
    }

    private BigInteger[] add(BigInteger[] a, BigInteger[] b) {
        BigInteger[] c = new BigInteger[Math.max(a.length, b.length)];
        for (int i = 0; i < c.length; i++)
            c[i] = (i < a.length ? a[i] : BigInteger.ZERO).add(i < b.length ? b[i] : BigInteger.ZERO);
        return trim(c);
    }

    private BigInteger[] neg(BigInteger[] a) {
        BigInteger[] c = new BigInteger[a.length];
        for (int i = 0; i < c.length; i++)
            c[i] = a[i].negate();
        return trim(c);
    }

    private BigInteger[] mul(BigInteger[] a, BigInteger[] b) {
        if (a.length == 0 || b.length == 0)
            return new BigInteger[0];
        BigInteger[] c = new BigInteger[a.length + b.length - 1];
        java.util.Arrays.fill(c, BigInteger.ZERO);
        for (int i = 0; i < a.length; i++)
            for (int j = 0; j < b.length; j++)
                c[i + j] = c[i + j].add(a[i].multiply(b[j]));
        return trim(c);
    }

    /** The quotient (index 0) and remainder (index 1) of a by b. */
    private BigInteger[][] divRem(BigInteger[] a, BigInteger[] b) {
        if (b.length == 0)
            throw new ProviderException2("Can not divide by zero.");
        // Multiplying by the inverse of b's leading coefficient lets each step cancel r's top
        // term.
        BigInteger inv = b[b.length - 1].modInverse(p);
        BigInteger[] r = a.clone();
        // Worked example: p = 5, a = x^2 + 1 and b = x + 1 give q = x + 4 and r = 2, since (x +
        // 1)(x - 1) + 2 = x^2 + 1.
        BigInteger[] q = new BigInteger[Math.max(a.length - b.length + 1, 0)];
        for (int i = q.length - 1; i >= 0; i--) {
            q[i] = r[i + b.length - 1].multiply(inv).mod(p);
            for (int j = 0; j < b.length; j++)
                r[i + j] = r[i + j].subtract(q[i].multiply(b[j])).mod(p);
        }
        return new BigInteger[][] { trim(q), trim(r) };
    }

    private BigInteger[] rem(BigInteger[] a, BigInteger[] b) {
        return divRem(a, b)[1];
    }

    private BigInteger[] divide(BigInteger[] a, BigInteger[] b) {
        return divRem(a, b)[0];
    }

    private BigInteger[] pow(BigInteger[] a, BigInteger e, BigInteger[] m) {
        BigInteger[] r = { BigInteger.ONE };
        BigInteger[] b = rem(a, m);
        // Left-to-right square and multiply, reducing modulo m after each product to keep degrees
        // below m's.
        for (int i = e.bitLength() - 1; i >= 0; i--) {
            r = rem(mul(r, r), m);
            if (e.testBit(i))
                r = rem(mul(r, b), m);
        }
        // The final rem covers e = 0, where r is still the constant 1.
        return rem(r, m);
    }

    private BigInteger[] monic(BigInteger[] a) {
        if (a.length == 0)
            return a;
        BigInteger inv = a[a.length - 1].modInverse(p);
        BigInteger[] c = new BigInteger[a.length];
        for (int i = 0; i < c.length; i++)
            c[i] = a[i].multiply(inv);
        return trim(c);
    }

    /**
     * Euclid's algorithm; scaling the result to monic makes gcds that differ by a constant factor
     * come out equal.
     */
    private BigInteger[] gcd(BigInteger[] a, BigInteger[] b) {
        while (b.length > 0) {
            BigInteger[] t = rem(a, b);
            a = b;
            b = t;
        }
        return monic(a);
    }
}
