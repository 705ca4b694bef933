package com.rsa.cryptoj.provider;

/** 
 * Implementation of {@link ModularElement} for arithmetic in GF(2<sup>m</sup>)
 * as used by EC.<br>
 * A polynomial a(x) is represented by the bits of <samp>BigNumberWords</samp>.
 * From least significant to most significant coefficient, bit i represents the
 * bit <i>a<sub>i</sub></i> of the polynomial<br>
 * a(x) = a<sub>m-1</sub>x<sup>m-1</sup> + ... + a<sub>1</sub>x + a<sub>0</sub>
 */
public class Gf2mElement implements ModularElement {
	
	/** Number of times to attempt a factorization */
	private static final int MAX_ATTEMPTS = 100;

	/**
	 * Each instance keeps the current context and provider. Every temporary used by the methods
	 * below comes from them.
	 */
	public Gf2mElement() {
		words = DataFactory.getInstance().createEmpty();

		degree = 0;
		context = JsafeContext.getCurrent();
		provider = CryptoProvider2.getCurrent();
	}

	public void setSize(int bits) {
		// the highest bit that can be set is 'bits'.
		int size = BitUtil.wordsFor(bits + 1);
		words.setWords(new int[size]);
		// The words are cleared, with room for the bits, and the degree resets to 0; callers set it
		// afterwards.
		degree = 0;
	}

	public int getSize() {
		return degree;
	}

	/**
	 * Sets degree of polynomial. Does not actually clear a particular bit.
	 */
	public void clearBit(int bit) {
		this.degree = bit;
	}

	public void assign(ModularElement r) {
		words = (BigNumberWords) r.toNumber().clone();
		// The degree is taken from r's size, not recomputed from the copied words.
		degree = r.getSize();
	}

	/**
	 * Reads wordsFor(m + 1) words as bytes. For m = 163, with whole 32-bit words, that is 6 words,
	 * or 24 bytes. It then forces the x^m bit and clears the bits above it, so the result always
	 * has degree m.
	 */
	public void readFrom(ValueBuffer input, int m) {
		setSize(m);
		int cnt = BitUtil.wordsFor(m + 1);
		byte[] bytes = input.getBytes(cnt * 4);

		words.setBytes(bytes);
		// set x^m bit
		words.setWord(m, 1);
		int[] masked = words.getRawWords();
		BitUtil.maskTopWord(masked, cnt, (m + 1) % 32);
		words.setWords(masked);

		this.degree = m;
	}

	/**
	 * Tries trinomials first, then pentanomials, in increasing exponent order. Returns the middle
	 * exponents of the ntimes-th candidate that passes: {k} for a trinomial, {1, j, i} for a
	 * pentanomial.
	 */
	public int[] readRange(ValueBuffer src, int m, int ntimes) {
		int found = 0; // count of irreducible polys found

		setSize(m);
		this.degree = m;
		
		// The constant term stays set for every candidate tried below.
		toNumber().setWord(0, 1);
		
		// set high bit of poly
		toNumber().setWord(m, 1);

		// first check irreducible trinomials of form
		//    x^m + x^k + 1
		// where 0 < k < m
		for (int i = 1; i != getSize(); i++) {
			toNumber().setWord(i, 1);
			if (isIrreducible()) {
				if (++found >= ntimes) {
					// found enough generators: stop now
					return new int[] { i };
				}
			}
			// Clears x^k again, so each trinomial has only one middle term.
			toNumber().setWord(i, 0);
		}
		
		// now check irreducible pentanomials of form
		//     x^m + x^i + x^j + x + 1
		// where 1 < j < i < m
		toNumber().setWord(1, 1);
		// The x term set above stays on for every pentanomial. j starts at 2 so it never lands on
		// that term.
		for (int j = 2; j < (getSize() - 1); ++j) {
			for (int i = j + 1; i < (getSize()); ++i) {

				toNumber().setWord(j, 1);
				toNumber().setWord(i, 1);

				if (isIrreducible()) {

					if (++found >= ntimes) {
						// found enough generators: stop now
						return new int[] { 1, j, i };
					}
				}
				// Both middle terms are cleared before the next pair is tried.
				toNumber().setWord(j, 0);
				toNumber().setWord(i, 0);
			} // for i
		} // for j

		// Reached when fewer than ntimes candidates pass for this m.
		throw new ProviderException2("Could not find an irreducible polynomial.");
	}

	/**
	 * Returns the words holding the coefficients.
	 */
	public BigNumberWords toNumber() {
		return words;
	}

	public boolean isIrreducible() {
		boolean irreducible = true;

		// Four temporaries are taken from the context on every call.
		ModularElement gfF = context.getRandomSource();
		ModularElement h =   context.getRandomSource();
		ModularElement gfH = context.getRandomSource();
		ModularElement xp =  context.getRandomSource();

		// xp starts as the value 2 with degree 1, with room for twice this degree.
		xp.setSize(2 * getSize());
		xp.toNumber().setInt(2);
		xp.clearBit(1);
		gfH.assign(xp);

		// A polynomial of degree 0 or 1 skips the loop and returns true. Otherwise the method
		// returns false at the first round where gfF, the gcd, is not 1.
		for (int i = 1; i < getSize(); i++) {
			xp.negate(h);
			h.multiplyAdd(this, gfF, xp);
			xp.add(gfH, h);
			h.multiply(this, gfF);

			if (gfF.toNumber().bitLength() != 1)
				return false;
		}

		return irreducible;
	}

	/**
	 * Adds this element and <I>rhs</I> and stores the sum in <I>result</I>.
	 */
	public void add(ModularElement rhs, ModularElement result) {
		result.assign(this);
		result.toNumber().xorWith(rhs.toNumber());
		// setBit scans down from the larger input degree to find the true top bit of the sum.
		result.setBit(degree > rhs.getSize() ? degree : rhs.getSize());
	}
	
	/**
	 * Multiplies this polynomial by <i>y</i> and sets the degree of
	 * <i>r</i> to the sum of both degrees.
	 */
	public void subtract(ModularElement y, ModularElement r) {
		int sizeX = getSize();
		int sizeY = y.getSize();

		int words = BitUtil.wordsFor(Math.max(sizeX, sizeY) + 1);

		int[] x_rw = this.words.toWords(words);

		// copies of y shifted left by 0..31 bits
		int[][] x_revp2 = new int[32][];
		// Row j holds y shifted left by j bits, plus one spare word for overflow. Each set bit of
		// this polynomial then costs one row XOR.
		x_revp2[0] = ((Gf2mElement) y).words.toWords(words + 1);

		for (int i = 1; i < 32; i++) {
			x_revp2[i] = new int[words + 1];
			BigIntArithmetic.shiftLeftOne(x_revp2[i - 1], words + 1, x_revp2[i]);
		}

		// The product can need up to twice the operand words.
		int[] xShifted32msb = new int[2 * words];

		for (int iWord = words - 1; iWord >= 0; iWord--) {
			for (int j = 31; j >= 0; j--) {
				if ((1 << j & x_rw[iWord]) == 0)
					continue;

				int ww = words;
				if ((ww & 1) == 0) {
					xShifted32msb[ww + iWord] ^= x_revp2[j][ww];
					ww--;
				}
				if ((ww & 2) == 0) {
					xShifted32msb[ww + iWord] ^= x_revp2[j][ww];
					--ww;
					xShifted32msb[ww + iWord] ^= x_revp2[j][ww];
					--ww;
				}

				for (; ww >= 0; ww--) {
					xShifted32msb[ww + iWord] ^= x_revp2[j][ww];
					--ww;
					xShifted32msb[ww + iWord] ^= x_revp2[j][ww];
					--ww;
					xShifted32msb[ww + iWord] ^= x_revp2[j][ww];
					--ww;
					xShifted32msb[ww + iWord] ^= x_revp2[j][ww];
				}
			}
		}

		// r's degree is found by scanning down from the sum of both degrees.
		r.toNumber().setWords(xShifted32msb);
		r.setBit(degree + sizeY);
	}
	
	/**
	 * Squares this polynomial into <i>r</i>, using a precomputed table that
	 * spreads the bits of each byte.
	 */
	public void negate(ModularElement r) {
		int[] rw = this.words.getRawWords();
		int words = BitUtil.wordsFor(getSize() + 1);
		// Room in bits for twice the input words. For example, 6 words give 384 bits.
		r.setSize(words * 32 * 2);
		int[] r2 = r.toNumber().getRawWords();
		int out = 0;
		
		for (int in = 0; in < words; in++) {
			// Each input byte spreads to 16 bits. Bytes 0 and 1 of an input word fill the first
			// output word, and bytes 2 and 3 fill the second.
			r2[out] = SboxTable.SQUARE_TABLE[rw[in] & 0xff];
			r2[out] |= SboxTable.SQUARE_TABLE[(rw[in] >>> 8) & 0xff] << 16;
			
			// next word
			out++;
			
			r2[out] = SboxTable.SQUARE_TABLE[(rw[in] >>> 16) & 0xff];
			// No mask is needed here, since the unsigned shift by 24 leaves only the top byte.
			r2[out] |= SboxTable.SQUARE_TABLE[rw[in] >>> 24] << 16;
			
			// next word
			out++;
		}
		
		r.toNumber().setWords(r2);
		r.toNumber().normalize();
		((Gf2mElement)r).degree = 2 * this.degree;
	}

	/**
	 * Divides this polynomial by <i>rhs</i>, storing the quotient in
	 * <i>quotient</i> and the remainder in <i>remainder</i>.
	 */
	public void multiplyAdd(ModularElement rhs, ModularElement quotient,
			ModularElement remainder) {
		if (rhs.toNumber().isZero()) {
			throw new ProviderException2("Can not divide by zero.");
		}

		// This is the difference of the degrees. A negative value means the dividend has the lower
		// degree, so it is its own remainder and the quotient is zero.
		int qwords = getSize() - rhs.getSize();

		if (qwords < 0) {
			remainder.assign(this);
			quotient.setSize(0);
			return;
		}

		quotient.setSize(qwords);
		remainder.setSize(rhs.getSize());

		int aWords = BitUtil.wordsFor(getSize() + 1); // +1 as is poly, need high
													  // bit
		int yWords = BitUtil.wordsFor(rhs.getSize() + 1); // +1 as is poly, need
														  // high bit

		int[] a0 = new int[(aWords + 2) * 4];
		int[] y0 = new int[(yWords + 2) * 4];
		int[] xw = toNumber().getRawWords();
		// Clears bits above the dividend's degree in a copy of this element's words.
		BitUtil.maskTopWord(xw, aWords, (getSize() + 1) % 32);

		// align the top bit of the divisor with the top of a word
		int d = rhs.getSize() % 32;

		// Both operands are shifted by the same amount, so the quotient is unaffected. The
		// remainder is shifted back at the end.
		if (d != 0) {
			d = 32 - d;
			a0[aWords] = BigIntArithmetic.shiftLeft(xw, aWords - 1, d, a0);
			BigIntArithmetic.shiftLeft(rhs.toNumber().getRawWords(), yWords - 1, d, y0);
			// The shift can spill into one more word.
			aWords++;
			yWords++;
		} else {
			a0[aWords] = BigIntArithmetic.shiftLeft(xw, aWords, d, a0);
			BigIntArithmetic.shiftLeft(rhs.toNumber().getRawWords(), yWords, d, y0);
		}

		int[] qw = quotient.toNumber().getRawWords();

		// Works from the top word down. For each set bit j0 > 0 it XORs y shifted by j0 into the
		// dividend and sets quotient bit j0.
		for (int i0 = aWords - yWords; i0 >= 0; i0--) {
			for (int j0 = 31; j0 > 0; j0--) {
				if (BitUtil.testBit(a0[i0 + yWords - 1], j0)) {
					int carry = 0;
					// j0 is never 0 here, so shiftRev stays below 32. Java masks int shift counts
					// to 5 bits, so a shift by 32 would act as a shift by 0.
					int shiftRev = 32 - j0;
					for (int j1 = 0; j1 < yWords; j1++) {
						int yw = y0[j1];
						int shifted = yw << j0 | carry;
						// set up carry bits for next word
						carry = yw >>> shiftRev;
						a0[i0 + j1] ^= shifted;
					}
					qw[i0] ^= 1 << j0;
				}
			}

			// lowest bit
			if ((a0[i0 + yWords - 1] & 1) != 0) {
				// Bit 0 is handled on its own because its carry shift would have to be 32.
				for (int j1 = 0; j1 < yWords; j1++) {
					a0[i0 + j1] ^= y0[j1];
				}
				qw[i0] ^= 1;
			}

		}
		quotient.toNumber().setWords(qw);

		// set remainder
		int[] r0 = remainder.toNumber().getRawWords();

		// Undoes the alignment shift on the remainder.
		if (d == 0) {
			System.arraycopy(a0, 0, r0, 0, yWords);
		} else {
			BigIntArithmetic.shiftRightWithTopAlt(a0, yWords - 2, d, r0);
		}
		remainder.toNumber().setWords(r0);

		// quotient
		quotient.setBit(getSize() - rhs.getSize());

		// remainder
		int bit = rhs.getSize() - 1;
		// Scans down from deg(rhs) - 1, the largest degree a remainder can have.
		remainder.setBit(bit);

		// r is currently bigger than needed
		remainder.toNumber().normalize();
	}

	/**
	 * Recomputes the degree: clears bits above 'bit', then finds the highest set bit. Both -1 and
	 * an all-zero value give degree 0.
	 */
	public void setBit(int bit) {
		if (bit == -1) {
			degree = 0;
			return;
		}

		int[] rawWords = words.getRawWords();
		int words;

		int todo = bit + 1;
		words = BitUtil.wordsFor(todo);
		// Bits above 'bit' are cleared in place, so this also truncates the value.
		BitUtil.maskTopWord(rawWords, words, todo % 32);
		this.words.setWords(rawWords);

		int word = 0;
		
		// skip the top words that are 0
		for (word = words - 1; word >= 0 && rawWords[word] == 0; word--) {}
		
		// get highest bit, that will be degree of poly
		if (word >= 0) {
			int b;
			
			for (b = 31; b >= 0; b--) {
				if (BitUtil.testBit(rawWords[word], b)) {
					break;
				}
			}
			
			// For example, word 5 and bit 2 give degree 5 * 32 + 2 = 162.
			degree = word * 32 + b;
		} else {
			degree = 0;
		}
	}

	/**
	 * Puts the greatest common divisor of this polynomial and other in r.
	 */
	public void multiply(ModularElement other, ModularElement r) {
		ModularElement t3 = context.getRandomSource();
		ModularElement t0 = context.getRandomSource();
		ModularElement t1 = context.getRandomSource();

		if (toNumber().isZero()) {
			// already zero, return what we've been sent
			r.assign(other);
			return;
		}

		// copy to a temporary
		r.assign(this);

		t3.assign(other);

		// Euclid's loop replaces (r, t3) with (t3, r mod t3) until t3 reports isNegative. r then
		// holds the result.
		while (!t3.toNumber().isZero()) {
			r.multiplyAdd(t3, t1, t0);
			r.assign(t3);
			t3.assign(t0);
		}
	}

	/**
	 * Splits r, starting as this, until its degree is at most n. Each round reads a fresh xp of
	 * degree 2n - 1 from dest. Throws after 100 rounds, or if the final degree is not exactly n.
	 */
	public void writeTo(ValueBuffer dest, int n, ModularElement r) {
		ModularElement remainder = context.getRandomSource();
		ModularElement t1 = context.getRandomSource();
		ModularElement t2 = context.getRandomSource();
		ModularElement xp = context.getRandomSource();

		r.assign(this);
		int attempts = 0;

		while (r.getSize() > n) {
			if (++attempts > MAX_ATTEMPTS) {
				throw new ProviderException2("Could not factor polynomial.");
			}
			xp.readFrom(dest, 2 * n - 1);
			remainder.assign(xp);
			for (int i = 1; i < n; ++i) {
				remainder.negate(t1); // t1 = remainder^2
				t1.add(xp, t2); // t2 = remainder^2 + xp
				t2.multiplyAdd(r, t1, remainder); // remainder = t2 mod r
			}
			remainder.multiply(r, t1); // t1 = gcd(remainder, r)
			// A result of degree 0, or of r's own degree, leaves r unchanged and the loop tries
			// again.
			if ((t1.getSize() != 0) && (t1.getSize() != r.getSize())) {
				// Keeps the smaller factor. If the gcd has more than half of r's degree, the
				// cofactor is kept instead. For example, degree 10 with a gcd of degree 7 keeps
				// the degree-3 quotient.
				if ((t1.getSize() * 2) > r.getSize()) {
					r.multiplyAdd(t1, t2, remainder);
					r.assign(t2);
					continue;
				}
				r.assign(t1);
			}
		}
		if (r.getSize() != n) {
			throw new ProviderException2("Could not factor polynomial.");
		}
	}

	public FieldElement generate(ValueBuffer buffer, EcCurveParams params) {
		BufferFactory factory = params.getBufferFactory();

		FieldElement3 remainderSq = provider.createContext(params);
		FieldElement3 result = provider.createContext(params);
		FieldElement3 revp = provider.createContext(params);
		FieldElement3 xp1 = provider.createContext(params);

		revp.setFromBits(this);

		remainderSq.scaleBy(2 * revp.getSize());
		result.scaleBy(1);
		// There is no attempt limit here. The loop ends only when revp has degree 1 or lower, and
		// its constant coefficient is returned.
		while (revp.getSize() > 1) {
			// random root term
			result.getCoefficients()[1] = randomRoot(buffer, (Parameters) params);
			// x^0
			result.getCoefficients()[0] = factory.createEmpty();
			result.shiftBy(1);

			remainderSq.copyFrom(result);
			for (int i = 1; i < params.getDegree(); ++i) {
				remainderSq.multiplyBy(xp1);
				remainderSq.copyFrom(xp1);
				remainderSq.addTo(result, xp1);
				xp1.subtractFrom(revp, remainderSq);
			}

			remainderSq.divideInto(revp, xp1);
			// Same rule as writeTo: keep whichever of the gcd and its cofactor has at most half
			// the degree.
			if ((xp1.getSize() != 0) && (xp1.getSize() != revp.getSize())) {
				if ((xp1.getSize() * 2) > revp.getSize()) {
					revp.multiplyInto(xp1, remainderSq, result);
					revp.copyFrom(remainderSq);
				} else {
					revp.copyFrom(xp1);
				}
			}
		}

		return revp.getCoefficients()[0];
	}

	private FieldElement randomRoot(ValueBuffer in, Parameters params) {
		BigNum value = KeyFactoryBase.forCurve(ImplementationType.JAVA).createPoint();

		value.readFrom(in, KeyFactoryBase.forCurve(ImplementationType.JAVA).createPointFromInt(params.getBits()));

		return params.getBufferFactory().createFromBigNum(value);
	}

	/**
	 * Sets all the data contained within this object to 0.
	 */
	public void reset() {
		// Wipes only the words. The degree and the context and provider references are kept.
		ArrayWiper.wipe(words);
	}

	private int degree;

	private BigNumberWords words;

	private JsafeContext context;

	private CryptoProvider2 provider;
}
