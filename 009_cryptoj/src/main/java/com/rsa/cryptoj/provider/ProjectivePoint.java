/*
 * Contract for a serializable, copyable, resettable curve point. It offers tests for infinity,
 * normalized, affine and twisted forms, bit access, coordinate getters and setters, and arithmetic
 * methods that take other points as operands. DISABLED and ENABLED name the two values for
 * setFlag.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface ProjectivePoint extends Copyable, Resettable, Serializable {
	boolean DISABLED = false;

	boolean ENABLED = true;

	boolean isInfinity();

	boolean isNormalized();

	boolean isZero();

	boolean isValid();

	boolean isAffine();

	boolean isTwisted();

	void setFlag(final boolean enabled);

	void normalize();

	void reset2();

	void precompute();

	boolean testBit(int aBit);

	void setBit(int aBit);

	void assignFrom(ProjectivePoint other);

	void setCoordinates(BigNum offset);

	BigNum getX();

	BigNum getY();

	void addWith(ProjectivePoint first, ProjectivePoint second);

	void doubleWith(ProjectivePoint first, ProjectivePoint result);

	void subtractWith(ProjectivePoint first, ProjectivePoint result);

	void multiplyWith(ProjectivePoint first, ProjectivePoint second, ProjectivePoint result);

	ImplementationType getCurve();

	int compareTo(ProjectivePoint other);

	boolean equals(Object object);

	int hashCode();
}
