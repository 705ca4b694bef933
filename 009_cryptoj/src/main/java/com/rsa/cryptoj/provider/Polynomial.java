package com.rsa.cryptoj.provider;

/**
 * A polynomial over the integers modulo a prime, the CM curve generation's class polynomial reduced
 * modulo the field prime (CurveGenerator uses it, and DigestProvider makes it). Its implementation is
 * FieldPolynomial. In a.op(b, r) the result goes into r, which may be a or b.
 */
public interface Polynomial {

    /** Makes room for the coefficients of degree 0 to n, all zero, and sets the degree to n. */
    void setDegree(int n);

    /** Sets the degree to n, keeping the coefficients. */
    void setLength(int n);

    /** The coefficient of x^i, which the caller may change. */
    BigNum coefficient(int i);

    void assign(Polynomial src);

    /** r = this + b. */
    void addPoly(Polynomial b, Polynomial r);

    /** r = this * b. */
    void multiplyMod(Polynomial b, Polynomial r);

    /** r = this modulo m. */
    void reduceMod(Polynomial m, Polynomial r);

    /** r = this to the power e, modulo m. */
    void scaleInto(BigNum e, Polynomial m, Polynomial r);

    /** r = a monic irreducible factor of this of the given degree, found with the random source. */
    void expandTo(ValueBuffer random, int degree, Polynomial r);
}
