/*
 * Adds, doubles and negates curve points held as three field elements, using formulas that match
 * Jacobian projective coordinates, so no inversion is needed. Coordinates come from getT,
 * getAffineX and getAffineY as first, second and third, and results come from the curve's
 * getDigest builder. add defers to twice for equal points, and each method wipes its intermediates
 * in a finally block.
 */
package com.rsa.cryptoj.provider;

class ECPointArithmetic extends EcPointOps implements EcPointOps2 {
	ECPointArithmetic(final BlockTransform transform) {
		super(transform);
	}

	/**
	 * If either input is at infinity, the result is a copy of the other input, never one of the
	 * arguments itself.
	 */
	@Override
	public EcPoint add(EcPoint a, EcPoint b) {
		if (a.isInfinity()) {
			return (EcPoint) b.clone();
		} else if (b.isInfinity()) {
			return (EcPoint) a.clone();
		}
		FieldElement pt0 = a.getT();
		FieldElement py = a.getAffineX();
		FieldElement pz = a.getAffineY();
		FieldElement rx = b.getT();
		FieldElement ry = b.getAffineX();
		FieldElement rz = b.getAffineY();
		FieldElement pt2 = null;
		FieldElement pt3 = null;
		FieldElement pt4 = null;
		FieldElement pt5 = null;
		FieldElement pt6 = null;
		FieldElement pt8 = null;
		FieldElement pt10 = null;
		FieldElement pt11 = null;
		FieldElement pt12 = null;
		FieldElement pt13 = null;
		FieldElement pt14 = null;
		FieldElement hh = null;
		FieldElement hhh = null;
		FieldElement v = null;
		FieldElement rr = null;
		FieldElement twoX3 = null;
		FieldElement pt24 = null;
		FieldElement pt25 = null;
		FieldElement pt26 = null;
		FieldElement twoY3 = null;
		// Only set when computed here; otherwise u2 and s2 are the second point's own coordinates.
		FieldElement ownedU2 = null;
		FieldElement ownedS2 = null;
		try {
			// U1 = X1·Z2² and S1 = Y1·Z2³, with X1 and Y1 taken from a and Z2 from b.
			pt2 = rz.square();
			pt3 = pt0.multiply(pt2);
			pt4 = pt2.multiply(rz);
			pt5 = py.multiply(pt4);
			FieldElement u2;
			FieldElement s2;
			// When Z1 is one, U2 and S2 are simply b's own coordinates, which saves four
			// multiplications. They are not marked as owned, so b's coordinates are not wiped.
			if (!pz.isOne()) {
				pt6 = pz.square();
				u2 = rx.multiply(pt6);
				pt8 = pt6.multiply(pz);
				s2 = ry.multiply(pt8);
				ownedU2 = u2;
				ownedS2 = s2;
			} else {
				u2 = rx;
				s2 = ry;
			}
			pt10 = pt3.subtract(u2);
			pt11 = pt5.subtract(s2);
			pt12 = pt3.add(u2);
			pt13 = pt5.add(s2);
			// Equal U and equal S mean the same point, so the method doubles it. Equal U alone
			// means opposite points, whose sum is the point built with no coordinates.
			if (pt10.isZero()) {
				if (pt11.isZero()) {
					return twice(a);
				}
				return a.getCurve().getDigest().build();
			}
			pt14 = rz.multiply(pt10);
			FieldElement z3;
			// Z3 = Z1·Z2·W. When Z1 is one, pt14 already is Z3, and it is nulled so that finally
			// does not wipe the returned coordinate.
			if (pz.isOne()) {
				z3 = pt14;
				pt14 = null;
			} else {
				z3 = pz.multiply(pt14);
			}
			hh = pt10.square();
			hhh = hh.multiply(pt10);
			v = pt12.multiply(hh);
			rr = pt11.square();
			// With W = U1 - U2, R = S1 - S2 and T = U1 + U2, X3 = R² - T·W².
			FieldElement x3 = rr.subtract(v);
			twoX3 = x3.add(x3);
			pt24 = v.subtract(twoX3);
			pt25 = pt13.multiply(hhh);
			pt26 = pt24.multiply(pt11);
			// 2·Y3 = (T·W² - 2·X3)·R - (S1 + S2)·W³.
			twoY3 = pt26.subtract(pt25);
			// The result above is twice Y3, so it is halved here.
			FieldElement y3 = ((ModularArithmeticBase) twoY3).half();
			return a.getCurve().getDigest().build(x3, y3, z3);
		} finally {
			ArrayWiper.wipe(pt2);
			ArrayWiper.wipe(pt3);
			ArrayWiper.wipe(pt4);
			ArrayWiper.wipe(pt5);
			ArrayWiper.wipe(pt6);
			ArrayWiper.wipe(pt8);
			ArrayWiper.wipe(pt10);
			ArrayWiper.wipe(pt11);
			ArrayWiper.wipe(pt12);
			ArrayWiper.wipe(pt13);
			ArrayWiper.wipe(pt14);
			ArrayWiper.wipe(hh);
			ArrayWiper.wipe(hhh);
			ArrayWiper.wipe(v);
			ArrayWiper.wipe(rr);
			ArrayWiper.wipe(twoX3);
			ArrayWiper.wipe(pt24);
			ArrayWiper.wipe(pt25);
			ArrayWiper.wipe(pt26);
			ArrayWiper.wipe(twoY3);
			ArrayWiper.wipe(ownedU2);
			ArrayWiper.wipe(ownedS2);
		}
	}

	/**
	 * Uses Z3 = 2·Y·Z, S = 4·X·Y², X3 = M² - 2S and Y3 = M·(S - X3) - 8·Y⁴, with the slope term M
	 * supplied by PointOps from the curve and all three coordinates.
	 */
	@Override
	public EcPoint twice(EcPoint a) {
		if (a.isInfinity()) {
			return (EcPoint) a.clone();
		}
		final AlgorithmSpec curve = a.getCurve();
		FieldElement pt0 = a.getT();
		FieldElement py = a.getAffineX();
		FieldElement pz = a.getAffineY();
		FieldElement m = null;
		FieldElement yz = null;
		FieldElement ySquared = null;
		FieldElement xy2 = null;
		FieldElement twoXy2 = null;
		FieldElement fourXy2 = null;
		FieldElement s = null;
		FieldElement mSquared = null;
		FieldElement mSquaredMinusS = null;
		FieldElement y4 = null;
		FieldElement twoY4 = null;
		FieldElement fourY4 = null;
		FieldElement eightY4 = null;
		FieldElement t = null;
		FieldElement sMinusX3 = null;
		FieldElement mTimesSMinusX3 = null;
		try {
			m = PointOps.dispatchPoint(curve, pt0, py, pz);
			yz = py.multiply(pz);
			FieldElement z3 = yz.add(yz);
			// Z3 is zero when Y or Z is zero, and that case yields the point built with no
			// coordinates.
			if (z3.isZero()) {
				return a.getCurve().getDigest().build();
			}
			ySquared = py.square();
			xy2 = pt0.multiply(ySquared);
			// The multiples of two, four and eight are formed by repeated addition instead of by
			// multiplying with a constant.
			twoXy2 = xy2.add(xy2);
			fourXy2 = twoXy2.add(twoXy2);
			s = fourXy2;
			mSquared = m.square();
			mSquaredMinusS = mSquared.subtract(s);
			FieldElement x3 = mSquaredMinusS.subtract(s);
			y4 = ySquared.square();
			twoY4 = y4.add(y4);
			fourY4 = twoY4.add(twoY4);
			eightY4 = fourY4.add(fourY4);
			t = eightY4;
			sMinusX3 = s.subtract(x3);
			mTimesSMinusX3 = m.multiply(sMinusX3);
			FieldElement y3 = mTimesSMinusX3.subtract(t);
			return a.getCurve().getDigest().build(x3, y3, z3);
		} finally {
			ArrayWiper.wipe(m);
			ArrayWiper.wipe(yz);
			ArrayWiper.wipe(ySquared);
			ArrayWiper.wipe(xy2);
			ArrayWiper.wipe(twoXy2);
			ArrayWiper.wipe(fourXy2);
			ArrayWiper.wipe(s);
			ArrayWiper.wipe(mSquared);
			ArrayWiper.wipe(mSquaredMinusS);
			ArrayWiper.wipe(y4);
			ArrayWiper.wipe(twoY4);
			ArrayWiper.wipe(fourY4);
			ArrayWiper.wipe(eightY4);
			ArrayWiper.wipe(t);
			ArrayWiper.wipe(sMinusX3);
			ArrayWiper.wipe(mTimesSMinusX3);
		}
	}

	@Override
	public EcPoint negate(EcPoint a) {
		return a.getCurve().getDigest().build(a.getZ(), a.getAffineX().negate(), a.getU());
	}
}
